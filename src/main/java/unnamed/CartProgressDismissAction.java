package unnamed;

import com.tallenor.android.ui.controller.cart.CartController;

public final class CartProgressDismissAction implements BiCallback {

    private final CartController controller;

    public CartProgressDismissAction(CartController controller) {
        this.controller = controller;
    }

    @Override
    public final void onResult(Object left, Object right) {
        // Both arguments are ignored. The dialog is dismissed whatever the outcome.
        controller.progressDialog.dismiss();
    }
}
