/*
 * Drives the header height animation. Each frame writes the animated height into a LayoutParams
 * object shared with the caller and reapplies it to the header view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.tallenor.android.ui.controller.place.menu.ProductDetailController;

final class ProductDetailHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    private final ProductDetailController controller;
    private final LinearLayout.LayoutParams layoutParams;

    ProductDetailHeightUpdater(ProductDetailController productDetailController, LinearLayout.LayoutParams layoutParams) {
        this.controller = productDetailController;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values; the same LayoutParams object is changed in
        // place on every frame.
        layoutParams.height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        this.controller.ctl.setLayoutParams(layoutParams);
    }
}
