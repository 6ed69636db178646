/*
 * Same check-then-store step as CartReplyGuard, package-private and used by
 * ShopApiCalls.addToCart: an error reply throws, any other goes to CartManager.setCart.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class CartUpdateGuard implements Consumer {

    static final Consumer INSTANCE = new CartUpdateGuard();

    private CartUpdateGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        CartResponse response = (CartResponse)t;

        if (response.hasError()) {
            throw new Exception(response.getErrorMessage());
        }

        CartManager.setCart(response);
    }

}
