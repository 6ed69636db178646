package unnamed;

import com.tallenor.android.ui.controller.cart.DeliveryController;
import io.reactivex.functions.BiConsumer;

public final class DeliveryDismissAction implements BiConsumer<Object, Object> {

    private final DeliveryController controller;

    public DeliveryDismissAction(DeliveryController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object left, Object right) {
        // Both arguments are ignored. The dialog is dismissed whatever the outcome.
        controller.progressDialog.dismiss();
    }
}
