/*
 * Consumer that ignores its input and shows a non-cancelable, indeterminate "loading" dialog on
 * the delivery controller's activity. It stores the dialog for the dismiss action.
 */
package unnamed;

import android.app.ProgressDialog;

import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.cart.DeliveryController;
import io.reactivex.functions.Consumer;

public final class DeliveryLoadingConsumer implements Consumer<Object> {

    private final DeliveryController controller;

    public DeliveryLoadingConsumer(DeliveryController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object result) {
        // Assigning the new dialog to the controller replaces any earlier reference, so the
        // dismiss action closes only the latest one.
        controller.progressDialog = ProgressDialog.show(controller.getActivity(), null,
                App.getContext().getString(R.string.loading), true, false);
    }
}
