/*
 * Adds one CategoryRow to the menu container for each emitted Catalog, in the order the catalogs
 * arrive.
 */
package unnamed;

import com.tallenor.android.ui.controller.place.menu.MenuCategoriesController;
import io.reactivex.functions.Consumer;

public final class MenuCategoriesAddItemConsumer implements Consumer<Object> {
    private final MenuCategoriesController controller;

    public MenuCategoriesAddItemConsumer(MenuCategoriesController menuCategoriesController) {
        this.controller = menuCategoriesController;
    }

    @Override
    public final void accept(Object obj) {
        // Rows are only appended here; the container is cleared by the error-check consumer before
        // new rows come in.
        this.controller.phMenu.addView(new CategoryRow((Catalog) obj, this.controller));
    }
}
