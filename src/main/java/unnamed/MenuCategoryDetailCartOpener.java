/*
 * Opens the cart the same way for a category detail screen, as a Runnable bound to one controller.
 */
package unnamed;

import com.tallenor.android.ui.controller.cart.CartController;
import com.tallenor.android.ui.controller.place.menu.MenuCategoryDetailController;

public final class MenuCategoryDetailCartOpener implements Runnable {
    private final MenuCategoryDetailController controller;

    /**
     * The controller is held rather than its placeId, so the id is read when run is called.
     */
    public MenuCategoryDetailCartOpener(MenuCategoryDetailController menuCategoryDetailController) {
        this.controller = menuCategoryDetailController;
    }

    public final void run() {
        // Opens the cart built from this screen's placeId.
        this.controller.startControllerTransition(CartController.newInstance(this.controller.placeId));
    }
}
