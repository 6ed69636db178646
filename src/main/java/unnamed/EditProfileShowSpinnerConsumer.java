/*
 * Calls show on the edit-profile controller's already-built progress dialog each time a value
 * arrives. The value itself is not used.
 */
package unnamed;

import com.tallenor.android.ui.controller.profile.EditProfileController;

import io.reactivex.functions.Consumer;

public final class EditProfileShowSpinnerConsumer implements Consumer<Object> {
    private final EditProfileController controller;

    public EditProfileShowSpinnerConsumer(EditProfileController editProfileController) {
        this.controller = editProfileController;
    }

    @Override
    public final void accept(Object obj) {
        this.controller.progressDialog.show();
    }
}
