package unnamed;

import com.tallenor.android.ui.controller.cart.PaymentDetailsController;

public final class PaymentDismissAction implements BiCallback {

    private final PaymentDetailsController controller;

    public PaymentDismissAction(PaymentDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public final void onResult(Object left, Object right) {
        // Both arguments are ignored. The dialog is dismissed whatever the outcome.
        controller.progressDialog.dismiss();
    }
}
