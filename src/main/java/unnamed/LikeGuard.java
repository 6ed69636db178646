/*
 * Used by ShopApiCalls.addLike; an error reply to adding a like becomes a thrown Exception
 * carrying the server's message.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class LikeGuard implements Consumer {
    static final Consumer INSTANCE = new LikeGuard();
    private LikeGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        LikesResponse likesResponse = (LikesResponse)t;

        if (likesResponse.hasError()) {
            throw new Exception(likesResponse.getErrorMessage());
        }

    }
}
