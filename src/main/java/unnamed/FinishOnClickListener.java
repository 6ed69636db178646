/*
 * Finishes the given WriteReviewActivity on any click of the view this listener is attached to.
 */
package unnamed;

import android.view.View;

import com.tallenor.android.ui.activity.WriteReviewActivity;

public final class FinishOnClickListener implements View.OnClickListener {

    private final WriteReviewActivity activity;

    public FinishOnClickListener(WriteReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
