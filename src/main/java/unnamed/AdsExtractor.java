/*
 * Maps a media-story list response to its data field inside an RxJava chain, through one shared
 * stateless instance.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class AdsExtractor implements Function {
	public static final Function INSTANCE = new AdsExtractor();

	@Override
	public final Object apply(Object response) {
		return ((MediaStoryListResponse)response).data;
	}

	private AdsExtractor() {
	}
}
