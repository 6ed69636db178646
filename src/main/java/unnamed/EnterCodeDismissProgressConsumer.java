/*
 * Dismisses the code-entry controller's progress dialog. It works as a two-argument consumer or a
 * no-argument action, and ignores any values passed.
 */
package unnamed;

import com.tallenor.android.ui.controller.login.EnterCodeController;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;

public final class EnterCodeDismissProgressConsumer implements BiConsumer<Object, Object>, Action {
    private final EnterCodeController controller;

    public EnterCodeDismissProgressConsumer(EnterCodeController enterCodeController) {
        this.controller = enterCodeController;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Closes whatever dialog the controller field holds at call time, so the show consumer
        // must have stored one first.
        this.controller.progressDialog.dismiss();
    }

    /** The request's doFinally/doOnTerminate action: both arguments are ignored anyway. */
    @Override
    public final void run() {
        accept(null, null);
    }
}
