/*
 * A shared RxJava callback that accepts a result and an error and does nothing with either.
 */
package unnamed;

import io.reactivex.functions.BiConsumer;

public final class TopicSubscribeCallback implements BiConsumer<Object, Object> {
	public static final BiConsumer<Object, Object> INSTANCE = new TopicSubscribeCallback();

	@Override
	public final void accept(Object first, Object second) {
	}

	private TopicSubscribeCallback() {
	}
}
