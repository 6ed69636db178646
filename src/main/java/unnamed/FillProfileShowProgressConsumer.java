/*
 * Builds and shows a new loading dialog for the profile-fill screen on each value and saves it in
 * the controller field that the dismiss consumer closes.
 */
package unnamed;

import android.app.ProgressDialog;

import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.login.FillProfileDataController;

import io.reactivex.functions.Consumer;

public final class FillProfileShowProgressConsumer implements Consumer<Object> {
    private final FillProfileDataController controller;

    public FillProfileShowProgressConsumer(FillProfileDataController fillProfileDataController) {
        this.controller = fillProfileDataController;
    }

    @Override
    public final void accept(Object obj) {
        // The dialog is indeterminate and cannot be canceled by the user, so only a dismiss call
        // removes it.
        this.controller.progressDialog = ProgressDialog.show(this.controller.getActivity(), null, App.getInstance().getString(R.string.loading), true, false);
    }
}
