/*
 * Ends the menu categories screen's refresh indicator when loading finishes, whatever the result.
 */
package unnamed;

import com.tallenor.android.ui.controller.place.menu.MenuCategoriesController;
import io.reactivex.functions.BiConsumer;

public final class MenuCategoriesHideRefreshConsumer implements BiConsumer<Object, Object> {
    private final MenuCategoriesController controller;

    public MenuCategoriesHideRefreshConsumer(MenuCategoriesController menuCategoriesController) {
        this.controller = menuCategoriesController;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        this.controller.srl.setRefreshing(false);
    }
}
