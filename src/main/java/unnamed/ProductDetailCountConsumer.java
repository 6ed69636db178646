/*
 * Sets the product detail screen's cart badge to the size of the emitted list.
 */
package unnamed;

import com.tallenor.android.ui.controller.place.menu.ProductDetailController;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class ProductDetailCountConsumer implements Consumer<Object> {
    private final ProductDetailController controller;

    public ProductDetailCountConsumer(ProductDetailController productDetailController) {
        this.controller = productDetailController;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        // A null list yields a badge of 0; a list of four items yields 4.
        if (list == null) {
            this.controller.setCartBadgeCount(0);
        } else {
            this.controller.setCartBadgeCount(list.size());
        }
    }
}
