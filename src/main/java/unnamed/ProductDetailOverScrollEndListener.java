package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.tallenor.android.other.OverScrollLinearLayoutManager;
import com.tallenor.android.ui.controller.place.menu.ProductDetailController;

public final class ProductDetailOverScrollEndListener implements OverScrollLinearLayoutManager.ScrollStateListener {
    private final ProductDetailController controller;

    public ProductDetailOverScrollEndListener(ProductDetailController productDetailController) {
        this.controller = productDetailController;
    }

    @Override
    public final void onScrollStateChanged(int i) {
        ProductDetailController productDetailController = this.controller;
        // On state 0, the header animates back from its current height to collapsedHeight over 250
        // ms.
        if (i == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) productDetailController.ctl.getLayoutParams();
            // Storing the animator lets the over-scroll listener cancel it if a new pull begins.
            productDetailController.heightAnimator = ValueAnimator.ofInt(new int[]{layoutParams.height, productDetailController.collapsedHeight});
            productDetailController.heightAnimator.setDuration(250);
            productDetailController.heightAnimator.setInterpolator(new DecelerateInterpolator());
            productDetailController.heightAnimator.addUpdateListener(new ProductDetailHeightUpdater(productDetailController, layoutParams));
            productDetailController.heightAnimator.start();
            // Restarts the fade only if a pull had reversed it.
            if (productDetailController.alphaReversed) {
                productDetailController.alphaReversed = false;
                productDetailController.alphaAnimator.start();
            }
        }
    }
}
