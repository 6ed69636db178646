/*
 * Opens the category detail screen for a tapped Catalog. The catalog's name, place id and products
 * are passed in a Bundle.
 */
package unnamed;

import android.os.Bundle;

import com.tallenor.android.ui.controller.place.menu.MenuCategoriesController;
import com.tallenor.android.ui.controller.place.menu.MenuCategoryDetailController;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

public final class MenuCategoriesOpenDetailConsumer implements Consumer<Object> {
    private final MenuCategoriesController controller;

    public MenuCategoriesOpenDetailConsumer(MenuCategoriesController menuCategoriesController) {
        this.controller = menuCategoriesController;
    }

    @Override
    public final void accept(Object obj) {
        Catalog catalog = (Catalog) obj;
        // The products list must really be an ArrayList, or the cast fails. The three string keys
        // must match the ones the detail controller reads.
        this.controller.startControllerTransition(new MenuCategoryDetailController(new BundleBuilder(new Bundle()).putString("PlaceMenuCategoryDetailController.catalogName", catalog.name).putLong("PlaceMenuCategoryDetailController.placeId", catalog.placeId).putParcelableList("PlaceMenuCategoryDetailController.products", (ArrayList) catalog.products).bundle));
    }
}
