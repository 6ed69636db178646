package unnamed;

import com.tallenor.android.ui.controller.cart.PaymentDetailsController;
import io.reactivex.functions.BiConsumer;

public final class PaymentDismissAction implements BiConsumer<Object, Object> {

    private final PaymentDetailsController controller;

    public PaymentDismissAction(PaymentDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object left, Object right) {
        // Both arguments are ignored. The dialog is dismissed whatever the outcome.
        controller.progressDialog.dismiss();
    }
}
