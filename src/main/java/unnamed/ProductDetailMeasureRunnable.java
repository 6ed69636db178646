/*
 * Records the header's resting height and the maximum height it may be stretched to. The
 * over-scroll listeners use both values.
 */
package unnamed;

import android.widget.LinearLayout;

import com.tallenor.android.ui.controller.place.menu.ProductDetailController;

public final class ProductDetailMeasureRunnable implements Runnable {
    private final ProductDetailController controller;

    public ProductDetailMeasureRunnable(ProductDetailController productDetailController) {
        this.controller = productDetailController;
    }

    public final void run() {
        this.controller.collapsedHeight = ((LinearLayout.LayoutParams) this.controller.ctl.getLayoutParams()).height;
        // The stretch limit is 600 above the resting height, so a header of 300 may grow to 900.
        this.controller.maxHeight = this.controller.collapsedHeight + 600;
    }
}
