/*
 * Dismisses the edit-profile controller's progress dialog and ignores its inputs. It can be passed
 * where RxJava expects either a two-argument consumer or a no-argument action.
 */
package unnamed;

import com.tallenor.android.ui.controller.profile.EditProfileController;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;

public final class EditProfileHideSpinnerConsumer implements BiConsumer<Object, Object>, Action {
    private final EditProfileController controller;

    public EditProfileHideSpinnerConsumer(EditProfileController editProfileController) {
        this.controller = editProfileController;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Works on the controller's existing dialog; creating and showing it happen elsewhere.
        this.controller.progressDialog.dismiss();
    }

    /** The request's doFinally/doOnTerminate action: both arguments are ignored anyway. */
    @Override
    public final void run() {
        accept(null, null);
    }
}
