/*
 * Wraps the menu categories screen so that any code taking a Runnable can open the cart for that
 * screen's place.
 */
package unnamed;

import com.tallenor.android.ui.controller.cart.CartController;
import com.tallenor.android.ui.controller.place.menu.MenuCategoriesController;

public final class MenuCategoriesCartOpener implements Runnable {
    private final MenuCategoriesController controller;
    /**
     * placeId is read when run is called, not when this is built.
     */
    public MenuCategoriesCartOpener(MenuCategoriesController menuCategoriesController) {
        this.controller = menuCategoriesController;
    }
    public final void run() {
        // Opens the cart built from this screen's placeId.
        this.controller.startControllerTransition(CartController.newInstance(this.controller.placeId));
    }
}
