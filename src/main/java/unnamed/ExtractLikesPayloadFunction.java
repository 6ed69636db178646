/*
 * Reads the likes count out of a LikesResponse's data, exposed as one stateless shared instance.
 */
package unnamed;

import io.reactivex.functions.Function;

public final class ExtractLikesPayloadFunction implements Function {
    public static final Function INSTANCE = new ExtractLikesPayloadFunction();

    private ExtractLikesPayloadFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((LikesResponse) obj).data.likesCount;
    }
}
