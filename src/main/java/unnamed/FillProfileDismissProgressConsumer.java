/*
 * Dismisses the profile-fill controller's progress dialog once a request ends, ignoring both
 * callback values. It expects the show consumer to have set the dialog.
 */
package unnamed;

import com.tallenor.android.ui.controller.login.FillProfileDataController;

import io.reactivex.functions.BiConsumer;

public final class FillProfileDismissProgressConsumer implements BiConsumer<Object, Object> {
    private final FillProfileDataController controller;

    public FillProfileDismissProgressConsumer(FillProfileDataController fillProfileDataController) {
        this.controller = fillProfileDataController;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        this.controller.progressDialog.dismiss();
    }
}
