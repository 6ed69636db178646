/*
 * Shows one menu product with its image, name and a price label, and on a tap starts the product
 * detail screen for that product id through the category detail controller.
 */
package unnamed;

import android.os.Bundle;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.place.menu.MenuCategoryDetailController;
import com.tallenor.android.ui.controller.place.menu.ProductDetailController;

import java.lang.ref.WeakReference;

@Layout(R.layout.item_product)
@NonReusable
public final class ProductRow {
    private Product product;
    private WeakReference<MenuCategoryDetailController> controllerRef;

    @View(R.id.ivProductIcon)
    SimpleDraweeView icon;
    @View(R.id.tvProductTitle)
    TextView title;
    @View(R.id.tvProductPrice)
    TextView price;

    public ProductRow(final Product product, final MenuCategoryDetailController controller){
        this.product = product;
        this.controllerRef = new WeakReference<>(controller);
    }

    @Resolve
    private void onResolve(){
        icon.setImageURI(ApiClient.getBaseUrl() + product.image.url);
        title.setText(product.name);
        // The label reads the first variant's value, so the product needs at least one variant; a
        // value of 250 gives "от 250 руб.".
        price.setText("от " + product.variants.get(0).value + " руб.");
    }

    @Click(R.id.rootLayout)
    protected final void onProductClicked(){
        // Without a live controller the tap is ignored; the detail screen receives only the
        // product id.
        if (controllerRef != null && controllerRef.get() != null)
            controllerRef.get().startControllerTransition(new ProductDetailController(new BundleBuilder(new Bundle())
                    .putLong("ProductDetailController.productId", product.id)
                    .bundle));
    }
}
