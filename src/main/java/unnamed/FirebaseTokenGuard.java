/*
 * Attached by ShopApiCalls.updateFirebaseToken; turns an error reply into a thrown Exception, so
 * the Single reports an error instead of success.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class FirebaseTokenGuard implements Consumer {
    static final Consumer INSTANCE = new FirebaseTokenGuard();
    private FirebaseTokenGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        ResponseBase response = (ResponseBase)t;

        if (response.hasError()) {
            throw new Exception(response.getErrorMessage());
        }

    }
}
