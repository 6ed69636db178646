package unnamed;

import com.tallenor.android.ui.controller.cart.CartController;

public final class CartReloadConsumer implements ResultCallback {

    private final CartController controller;

    public CartReloadConsumer(CartController controller) {
        this.controller = controller;
    }

    @Override
    public final void onResult(Object result) {
        if (!CartManager.isCartEmpty()) controller.showCartItems();
        else controller.showEmptyCart();
    }
}
