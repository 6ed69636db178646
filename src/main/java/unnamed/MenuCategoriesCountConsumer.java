/*
 * Updates the menu categories screen's cart badge with the size of the emitted list.
 */
package unnamed;

import com.tallenor.android.ui.controller.place.menu.MenuCategoriesController;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class MenuCategoriesCountConsumer implements Consumer<Object> {
    private final MenuCategoriesController controller;

    public MenuCategoriesCountConsumer(MenuCategoriesController menuCategoriesController) {
        this.controller = menuCategoriesController;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        // A null list counts as empty, so the badge shows 0; a list of three items shows 3.
        if (list == null) {
            this.controller.setCartBadgeCount(0);
        } else {
            this.controller.setCartBadgeCount(list.size());
        }
    }
}
