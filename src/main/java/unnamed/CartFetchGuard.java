/*
 * Fails the Rx chain with the reply's error text when a fetched cart reports an error; unlike
 * CartUpdateGuard it passes nothing to CartManager.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class CartFetchGuard implements Consumer {

    static final Consumer INSTANCE = new CartFetchGuard();

    private CartFetchGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        CartResponse response = (CartResponse) t;

        if (response.hasError()) {
            throw new Exception(response.getErrorMessage());
        }

    }

}
