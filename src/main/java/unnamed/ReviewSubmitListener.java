/*
 * Handles the review dialog's submit button. It reads the rating bar and the comment text, then
 * either asks the user to pick a rating or starts ReviewDialogActivity.ReviewSubmitTask with both
 * values.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Pair;
import android.widget.EditText;
import android.widget.RatingBar;

import com.tallenor.android.R;
import com.tallenor.android.ui.activity.ReviewDialogActivity;

public final class ReviewSubmitListener implements DialogInterface.OnClickListener {

    private final EditText commentInput;
    private final RatingBar ratingBar;
    private final ReviewDialogActivity activity;

    public ReviewSubmitListener(ReviewDialogActivity activity, RatingBar ratingBar, EditText commentInput) {
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.commentInput = commentInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final float rating = ratingBar.getRating();
        final String comment = commentInput.getText().toString();

        // A rating below 1, such as 0 when no star is chosen, is refused. The prompt cannot be
        // cancelled, and its OK button calls ReviewDialogActivity.dismissDialog.
        if (rating < 1f) {
            new AlertDialog.Builder(activity).setMessage(R.string.set_rating)
                    .setPositiveButton(R.string.ok, ReviewDialogActivity::dismissDialog).setCancelable(false).show();
        } else {
            // The int cast truncates, so a rating of 3.5 is sent as 3.
            new ReviewDialogActivity.ReviewSubmitTask().execute(new Pair<>((int) rating, comment));
        }
    }

}
