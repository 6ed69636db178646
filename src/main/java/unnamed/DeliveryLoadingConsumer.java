package unnamed;

import android.app.ProgressDialog;

import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.cart.DeliveryController;

public final class DeliveryLoadingConsumer implements ResultCallback {

    private final DeliveryController controller;

    public DeliveryLoadingConsumer(DeliveryController controller) {
        this.controller = controller;
    }

    @Override
    public final void onResult(Object result) {
        // Shows an indeterminate dialog that cannot be cancelled. It is stored so
        // DeliveryDismissAction can dismiss it.
        controller.progressDialog = ProgressDialog.show(controller.b(), null,
                App.getContext().getString(R.string.loading), true, false);
    }
}
