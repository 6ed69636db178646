/*
 * Consumer that ignores its input and reuses the cart controller's existing progress dialog,
 * setting a "removing from cart" message and showing it. The dialog must already exist on the
 * controller.
 */
package unnamed;

import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.cart.CartController;
import io.reactivex.functions.Consumer;

public final class CartRemoveProgressConsumer implements Consumer<Object> {

    private final CartController controller;

    public CartRemoveProgressConsumer(CartController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object result) {
        // The message is set before show() so the dialog appears with the removal text, not its
        // previous message.
        controller.progressDialog.setMessage(App.getContext().getString(R.string.remove_from_cart_process));
        controller.progressDialog.show();
    }
}
