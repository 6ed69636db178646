package unnamed;

import com.tallenor.android.ui.controller.cart.DeliveryController;

public final class DeliveryDismissAction implements BiCallback {

    private final DeliveryController controller;

    public DeliveryDismissAction(DeliveryController controller) {
        this.controller = controller;
    }

    @Override
    public final void onResult(Object left, Object right) {
        // Both arguments are ignored. The dialog is dismissed whatever the outcome.
        controller.progressDialog.dismiss();
    }
}
