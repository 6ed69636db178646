/*
 * Springs the product header back when an over-scroll gesture ends. On the idle scroll state it
 * animates the header to its resting height, and it restarts the text fade-in if the pull had
 * reversed it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.tallenor.android.other.OverScrollLinearLayoutManager;
import com.tallenor.android.ui.controller.place.menu.ProductDetailController;

public final class ProductDetailOverScrollEndListener implements OverScrollLinearLayoutManager.ScrollStateListener {
    private final ProductDetailController controller;

    public ProductDetailOverScrollEndListener(ProductDetailController productDetailController) {
        this.controller = productDetailController;
    }

    @Override
    public final void onScrollStateChanged(int newState) {
        ProductDetailController productDetailController = this.controller;
        // Once scrolling stops, the header animates back from its current height to collapsedHeight
        // over 250 ms.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) productDetailController.ctl.getLayoutParams();
            // A new animator is built on each stop and saved on the controller, so the over-scroll
            // start listener can cancel it if the user pulls again.
            productDetailController.heightAnimator = ValueAnimator.ofInt(new int[]{layoutParams.height, productDetailController.collapsedHeight});
            productDetailController.heightAnimator.setDuration(250);
            productDetailController.heightAnimator.setInterpolator(new DecelerateInterpolator());
            // The updater gets the same LayoutParams object read above, so every frame changes
            // that object and reapplies it.
            productDetailController.heightAnimator.addUpdateListener(new ProductDetailHeightUpdater(productDetailController, layoutParams));
            productDetailController.heightAnimator.start();
            // The flag is cleared before the fade restarts, so the next pull can reverse the fade
            // again.
            if (productDetailController.alphaReversed) {
                productDetailController.alphaReversed = false;
                productDetailController.alphaAnimator.start();
            }
        }
    }
}
