package unnamed;

/**
 * Stateless singleton that unwraps the data list from a MediaStoryListResponse.
 */
public final class AdsExtractor implements Extractor {
	public static final Extractor extractor = new AdsExtractor();

	@Override
	public final Object accept(Object response) {
		return ((MediaStoryListResponse)response).data;
	}

	private AdsExtractor() {
	}
}
