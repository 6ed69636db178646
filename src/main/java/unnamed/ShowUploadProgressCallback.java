/*
 * On each call, shows an indeterminate, non-cancelable progress dialog with the review_uploading
 * text. It stores the dialog in activity.progressDialog, where DismissProgressCallback and
 * CompressAttachmentTask later read it.
 */
package unnamed;

import android.app.ProgressDialog;

import com.tallenor.android.R;
import com.tallenor.android.ui.activity.WriteReviewActivity;

import io.reactivex.functions.Consumer;

public final class ShowUploadProgressCallback implements Consumer<Object> {

    private final WriteReviewActivity activity;

    public ShowUploadProgressCallback(WriteReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object t) {
        activity.progressDialog = ProgressDialog.show(activity, null,
                activity.getString(R.string.review_uploading), true, false);
    }

}
