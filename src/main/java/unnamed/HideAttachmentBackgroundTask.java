/*
 * Clears the activity's chosen photo file and hides the attachment background view, which must
 * happen on the main thread like any Android view change.
 */
package unnamed;

import android.view.View;

import com.tallenor.android.ui.activity.WriteReviewActivity;

public final class HideAttachmentBackgroundTask implements Runnable {

    private final WriteReviewActivity activity;

    public HideAttachmentBackgroundTask(WriteReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.photoFile = null;
        activity.flReviewAttachBg.setVisibility(View.GONE);
    }

}
