/*
 * Consumer that ignores the emitted value and shows an indeterminate "loading" dialog over the
 * authorization controller's activity. It stores the dialog on the controller so a dismiss action
 * can close it later.
 */
package unnamed;

import android.app.ProgressDialog;

import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.login.AuthorizationController;

import io.reactivex.functions.Consumer;

public final class AuthLoadingConsumer implements Consumer<Object> {

    private final AuthorizationController controller;

    public AuthLoadingConsumer(AuthorizationController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object result) {
        // The arguments are context, no title, message, indeterminate true and cancelable false,
        // so the user can't dismiss it. Each call replaces the stored reference.
        controller.progressDialog = ProgressDialog.show(controller.getActivity(), null,
                App.getContext().getString(R.string.loading), true, false);
    }
}
