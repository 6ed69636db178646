/*
 * Checks a reply and, only when hasError is false, sets the cart count to zero through
 * CartManager; an error reply throws with its message and leaves the count as it was.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class CartClearGuard implements Consumer {
    public static final Consumer INSTANCE =
            new CartClearGuard();
    private CartClearGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        ResponseBase refreshResponse = (ResponseBase)t;

        if (refreshResponse.hasError()) {
            throw new Exception(refreshResponse.getErrorMessage());
        }

        CartManager.updateCount(0);
    }
}
