package unnamed;

import com.tallenor.android.ui.controller.login.EnterCodeController;

import io.reactivex.functions.BiConsumer;

public final class EnterCodeDismissProgressConsumer implements BiConsumer<Object, Object> {
    private final EnterCodeController controller;

    public EnterCodeDismissProgressConsumer(EnterCodeController enterCodeController) {
        this.controller = enterCodeController;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Relies on the show callback having already stored the dialog, and ignores both
        // arguments.
        this.controller.progressDialog.dismiss();
    }
}
