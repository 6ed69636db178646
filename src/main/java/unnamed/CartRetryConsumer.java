/*
 * Consumer that ignores its input and picks the cart view: the item list when CartManager says the
 * cart has items, the empty-cart screen otherwise.
 */
package unnamed;

import com.tallenor.android.ui.controller.cart.CartController;
import io.reactivex.functions.Consumer;

public final class CartRetryConsumer implements Consumer<Object> {

    private final CartController controller;

    public CartRetryConsumer(CartController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object result) {
        if (!CartManager.isCartEmpty()) controller.showCartItems();
        else controller.showEmptyCart();
    }
}
