/*
 * Stretches the product header while the user pulls down past the top of the list. It also starts
 * fading the overlay and text out, and the end listener undoes both.
 */
package unnamed;

import android.widget.LinearLayout;

import com.tallenor.android.other.OverScrollLinearLayoutManager;
import com.tallenor.android.ui.controller.place.menu.ProductDetailController;

public final class ProductDetailOverScrollStartListener implements OverScrollLinearLayoutManager.OverScrollListener {
    private final ProductDetailController controller;

    public ProductDetailOverScrollStartListener(ProductDetailController productDetailController) {
        this.controller = productDetailController;
    }

    @Override
    public final void onOverScroll(int overScroll) {
        ProductDetailController productDetailController = this.controller;
        // Stretch the header while pulling down past the top of an expanded app bar
        if (productDetailController.appBarState == AppBarStateListener.AppBarState.EXPANDED && overScroll < 0 && overScroll > -100) {
            // A spring-back still running is cancelled so it does not fight the new height.
            if (productDetailController.heightAnimator != null && productDetailController.heightAnimator.isRunning()) {
                productDetailController.heightAnimator.cancel();
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) productDetailController.ctl.getLayoutParams();
            // Grows the header by the pull distance, e.g. height 300 and overScroll = -40 give 340. Pulls
            // of 100 or more in one step are ignored.
            int newHeight = layoutParams.height + Math.abs(overScroll);
            // A step that would pass maxHeight is dropped, not clamped. With maxHeight 900 and
            // height 880, a step of -40 gives 920 and the header stays at 880.
            if (layoutParams.height < newHeight && newHeight <= productDetailController.maxHeight) {
                layoutParams.height = newHeight;
                productDetailController.ctl.setLayoutParams(layoutParams);
                // The alphaReversed flag keeps the fade from being reversed more than once per
                // pull; the end listener clears it.
                if (!productDetailController.alphaReversed) {
                    if (productDetailController.alphaAnimator.isRunning()) {
                        productDetailController.alphaAnimator.cancel();
                    }
                    productDetailController.alphaReversed = true;
                    productDetailController.alphaAnimator.reverse();
                }
            }
        }
    }
}
