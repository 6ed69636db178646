/*
 * Rejects an error cart reply by throwing its message; any other reply goes whole to
 * CartManager.setCart, so only replies that passed the check are stored.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class CartReplyGuard implements Consumer {

    public static final Consumer INSTANCE = new CartReplyGuard();

    private CartReplyGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        CartResponse response = (CartResponse)t;

        if (response.hasError()) {
            throw new Exception(response.getErrorMessage());
        }

        CartManager.setCart(response);
    }

}
