/*
 * Turns on the menu categories screen's refresh indicator when a value arrives; the value is
 * ignored.
 */
package unnamed;

import com.tallenor.android.ui.controller.place.menu.MenuCategoriesController;
import io.reactivex.functions.Consumer;

public final class MenuCategoriesShowRefreshConsumer implements Consumer<Object> {
    private final MenuCategoriesController controller;

    public MenuCategoriesShowRefreshConsumer(MenuCategoriesController menuCategoriesController) {
        this.controller = menuCategoriesController;
    }

    @Override
    public final void accept(Object obj) {
        this.controller.srl.setRefreshing(true);
    }
}
