/*
 * Applies each frame of the controller's alpha animation to the shadow overlay, product name and
 * product description together, so all three fade as one.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.tallenor.android.ui.controller.place.menu.ProductDetailController;

public final class ProductDetailAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final ProductDetailController controller;

    public ProductDetailAlphaUpdater(ProductDetailController productDetailController) {
        this.controller = productDetailController;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ProductDetailController productDetailController = this.controller;
        // The animator must produce Float values, or this cast fails on the first frame.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        productDetailController.shadowOverlay.setAlpha(floatValue);
        productDetailController.tvProductName.setAlpha(floatValue);
        productDetailController.tvProductDescription.setAlpha(floatValue);
    }
}
