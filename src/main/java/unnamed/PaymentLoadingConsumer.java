/*
 * Consumer that ignores its input and shows an indeterminate "sending" dialog that can't be
 * cancelled over the payment details activity. It stores the dialog on the controller for the
 * dismiss action.
 */
package unnamed;

import android.app.ProgressDialog;

import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.cart.PaymentDetailsController;
import io.reactivex.functions.Consumer;

public final class PaymentLoadingConsumer implements Consumer<Object> {

    private final PaymentDetailsController controller;

    public PaymentLoadingConsumer(PaymentDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object result) {
        // Uses the sending text rather than the loading text the other loading consumers show. The
        // reference replaces any previous dialog on the controller.
        controller.progressDialog = ProgressDialog.show(controller.getActivity(), null,
                App.getContext().getString(R.string.sending), true, false);
    }
}
