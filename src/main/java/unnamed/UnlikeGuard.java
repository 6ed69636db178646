/*
 * Used by ShopApiCalls.removeLike; a reply to removing a like that hasError flags becomes a thrown
 * Exception.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class UnlikeGuard implements Consumer {
    static final Consumer INSTANCE = new UnlikeGuard();
    private UnlikeGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        LikesResponse likesResponse = (LikesResponse)t;

        if (likesResponse.hasError()) {
            throw new Exception(likesResponse.getErrorMessage());
        }

    }
}
