/*
 * Renders one menu category as a list row with its image and name, and on a tap asks the menu
 * categories controller to open that category by id. The controller is held weakly, so a row that
 * outlives its screen ignores taps instead of keeping the controller alive.
 */
package unnamed;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.place.menu.MenuCategoriesController;

import java.lang.ref.WeakReference;

@Layout(R.layout.item_place_menu)
@NonReusable
public final class CategoryRow {
    private Catalog item;
    private WeakReference<MenuCategoriesController> controllerRef;

    @View(R.id.ivCategoryIcon)
    private SimpleDraweeView categoryIcon;
    @View(R.id.tvCategoryTitle)
    private TextView categoryTitle;

    public CategoryRow(final Catalog item, final MenuCategoriesController controller) {
        this.item = item;
        this.controllerRef = new WeakReference<>(controller);
    }

    @Resolve
    private void onResolve() {
        // The image address is the API base URL with the category image's relative url appended.
        categoryIcon.setImageURI(ApiClient.getBaseUrl() + item.image.url);
        categoryTitle.setText(item.name);
    }

    @Click(R.id.rootLayout)
    private void onItemClicked() {
        if (controllerRef != null && controllerRef.get() != null) {
            controllerRef.get().openCategory(item.id);
        }
    }
}
