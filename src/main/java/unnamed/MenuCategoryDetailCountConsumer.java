/*
 * Sets the category detail screen's cart badge to the size of the emitted list.
 */
package unnamed;

import com.tallenor.android.ui.controller.place.menu.MenuCategoryDetailController;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class MenuCategoryDetailCountConsumer implements Consumer<Object> {
    private final MenuCategoryDetailController controller;

    public MenuCategoryDetailCountConsumer(MenuCategoryDetailController menuCategoryDetailController) {
        this.controller = menuCategoryDetailController;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        // A null list shows 0 rather than failing, while a list of two items shows 2.
        if (list == null) {
            this.controller.setCartBadgeCount(0);
        } else {
            this.controller.setCartBadgeCount(list.size());
        }
    }
}
