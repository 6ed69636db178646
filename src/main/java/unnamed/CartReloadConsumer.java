/*
 * Consumer that ignores its input and redraws the cart: it shows the item list when CartManager
 * reports items, otherwise the empty-cart view.
 */
package unnamed;

import com.tallenor.android.ui.controller.cart.CartController;
import io.reactivex.functions.Consumer;

public final class CartReloadConsumer implements Consumer<Object> {

    private final CartController controller;

    public CartReloadConsumer(CartController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object result) {
        if (!CartManager.isCartEmpty()) controller.showCartItems();
        else controller.showEmptyCart();
    }
}
