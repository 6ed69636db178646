/*
 * Fills the product detail screen from a loaded ProductResponse. It fades out the progress bar,
 * stores the product, sets the image, name and description, then builds the rows and the price.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.View;

import com.tallenor.android.ui.controller.place.menu.ProductDetailController;
import io.reactivex.functions.Consumer;

public final class ProductDetailBindConsumer implements Consumer<Object> {
    private final ProductDetailController controller;

    public ProductDetailBindConsumer(ProductDetailController productDetailController) {
        this.controller = productDetailController;
    }

    @Override
    public final void accept(Object obj) {
        ProductDetailController productDetailController = this.controller;
        ProductResponse productResponse = (ProductResponse) obj;
        // The bar is faded over 150 ms and only set to GONE when the fade ends, so it does not
        // vanish abruptly.
        productDetailController.pb.animate().alpha(0.0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animator) {
                productDetailController.pb.setVisibility(View.GONE);
            }
        }).start();
        productDetailController.product = productResponse.product;
        // The image is loaded only when the product has a non-empty relative image path, which is
        // appended to the API base URL; otherwise the view keeps its current image.
        if (!TextUtils.isEmpty(productDetailController.product.image.url)) {
            productDetailController.ivProductImage.setImageURI(ApiClient.getBaseUrl() + productDetailController.product.image.url);
        }
        productDetailController.tvProductName.setText(productDetailController.product.name);
        productDetailController.tvProductDescription.setText(productDetailController.product.description);
        // Rows and price are built last, after the product field has been replaced by the new one.
        productDetailController.addRows();
        productDetailController.updatePrice();
    }
}
