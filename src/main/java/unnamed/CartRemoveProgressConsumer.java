package unnamed;

import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.cart.CartController;

public final class CartRemoveProgressConsumer implements ResultCallback {

    private final CartController controller;

    public CartRemoveProgressConsumer(CartController controller) {
        this.controller = controller;
    }

    @Override
    public final void onResult(Object result) {
        // The controller's existing dialog is reused. Only its message changes to the
        // remove-from-cart text.
        controller.progressDialog.setMessage(App.getContext().getString(R.string.remove_from_cart_process));
        controller.progressDialog.show();
    }
}
