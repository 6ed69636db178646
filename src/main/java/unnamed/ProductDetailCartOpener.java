package unnamed;

import com.tallenor.android.ui.controller.cart.CartController;
import com.tallenor.android.ui.controller.place.menu.ProductDetailController;

public final class ProductDetailCartOpener implements Runnable {
    private final ProductDetailController controller;

    public ProductDetailCartOpener(ProductDetailController productDetailController) {
        this.controller = productDetailController;
    }

    public final void run() {
        // Opens the cart built from the current product's placeId, so product must already be
        // set.
        this.controller.startControllerTransition(CartController.newInstance(this.controller.product.placeId));
    }
}
