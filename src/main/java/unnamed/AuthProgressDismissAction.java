package unnamed;

import com.tallenor.android.ui.controller.login.AuthorizationController;

import io.reactivex.functions.BiConsumer;

public final class AuthProgressDismissAction implements BiConsumer<Object, Object> {

    private final AuthorizationController controller;

    public AuthProgressDismissAction(AuthorizationController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object left, Object right) {
        // Both arguments are ignored. The stored dialog is dismissed whatever the outcome.
        controller.progressDialog.dismiss();
    }
}
