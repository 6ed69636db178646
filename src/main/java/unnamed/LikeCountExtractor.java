package unnamed;

import io.reactivex.functions.Function;

/**
 * Maps an add-like response to its new like count. The object must be a LikesResponse.
 */
final class LikeCountExtractor implements Function {
    static final Function INSTANCE = new LikeCountExtractor();

    @Override
    public final Object apply(Object object) {
        return ((LikesResponse) object).data.likesCount;
    }

    private LikeCountExtractor() {
    }
}
