package unnamed;

import com.tallenor.android.ui.controller.login.EnterCodeController;

import io.reactivex.functions.BiConsumer;

public final class EnterCodeDismissAction implements BiConsumer<Object, Object> {

    private final EnterCodeController controller;

    public EnterCodeDismissAction(EnterCodeController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object left, Object right) {
        // Both arguments are ignored. The dialog is dismissed whatever the outcome.
        controller.progressDialog.dismiss();
    }
}
