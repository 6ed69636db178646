/*
 * Finishes the given ReviewDialogActivity when the dialog this listener is attached to is
 * dismissed, so closing the dialog also closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.tallenor.android.ui.activity.ReviewDialogActivity;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener {

    private final ReviewDialogActivity activity;

    public FinishOnDismissListener(ReviewDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.finish();
    }

}
