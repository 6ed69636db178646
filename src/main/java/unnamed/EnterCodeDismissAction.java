package unnamed;

import io.reactivex.functions.BiConsumer;
import com.tallenor.android.ui.controller.login.EnterCodeController;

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
