package unnamed;

/**
 * Shared no-op callback; both results it receives are discarded.
 */
public final class TopicSubscribeCallback implements BiCallback {
	public static final BiCallback instance = new TopicSubscribeCallback();

	@Override
	public final void accept(Object first, Object second) {
	}

	private TopicSubscribeCallback() {
	}
}
