/*
 * Checks a CatalogListResponse for a server error before its catalogs are shown, and clears the
 * old menu rows when the response is good.
 */
package unnamed;

import com.tallenor.android.ui.controller.place.menu.MenuCategoriesController;
import io.reactivex.functions.Consumer;

public final class MenuCategoriesErrorConsumer implements Consumer<Object> {
    private final MenuCategoriesController controller;

    public MenuCategoriesErrorConsumer(MenuCategoriesController menuCategoriesController) {
        this.controller = menuCategoriesController;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        CatalogListResponse catalogListResponse = (CatalogListResponse) obj;
        if (catalogListResponse.hasError()) {
            // Throwing from a Consumer makes the RxJava stream fail with this message, so no rows
            // are added for an error response.
            throw new Exception(catalogListResponse.getErrorMessage());
        }
        // Clearing happens only after the error check, so the old rows stay on screen when the
        // response has an error.
        this.controller.phMenu.removeAllViews();
    }
}
