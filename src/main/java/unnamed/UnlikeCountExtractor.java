package unnamed;

import io.reactivex.functions.Function;

/**
 * Maps a remove-like response to its new like count. The object must be a LikesResponse.
 */
final class UnlikeCountExtractor implements Function {
    static final Function INSTANCE = new UnlikeCountExtractor();

    @Override
    public final Object apply(Object object) {
        return ((LikesResponse) object).data.likesCount;
    }

    private UnlikeCountExtractor() {
    }
}
