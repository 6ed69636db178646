/*
 * Terminal callback that dismisses the code-entry controller's progress dialog as either a
 * BiConsumer or an Action. controller.progressDialog must be set by a loading consumer beforehand.
 */
package unnamed;

import com.tallenor.android.ui.controller.login.EnterCodeController;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;

public final class EnterCodeDismissAction implements BiConsumer<Object, Object>, Action {

    private final EnterCodeController controller;

    public EnterCodeDismissAction(EnterCodeController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object left, Object right) {
        // The field is read at call time, so this dismisses whichever dialog the controller holds
        // then.
        controller.progressDialog.dismiss();
    }

    /** The request's doFinally/doOnTerminate action: both arguments are ignored anyway. */
    @Override
    public final void run() {
        accept(null, null);
    }
}
