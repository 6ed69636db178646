/*
 * Saves a response's catalogs on the controller and then re-emits them one by one, so each catalog
 * reaches the row-adding consumer.
 */
package unnamed;

import com.tallenor.android.ui.controller.place.menu.MenuCategoriesController;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class MenuCategoriesLoadFunction implements Function {
    private final MenuCategoriesController controller;

    public MenuCategoriesLoadFunction(MenuCategoriesController menuCategoriesController) {
        this.controller = menuCategoriesController;
    }

    @Override
    public final Object apply(Object obj) {
        // The list is stored before it is emitted, so the controller already holds it when the
        // first row is built.
        this.controller.catalogs = ((CatalogListResponse) obj).catalogs;
        return Observable.fromIterable(this.controller.catalogs);
    }
}
