/*
 * Shows the review prompt opened from a review notification, as an activity that only displays a
 * dialog. It clears notification 1 and inflates the rating and comment layout inside a frame with
 * side margins. It then shows a non-cancelable AlertDialog: submitting goes through
 * ReviewSubmitListener, "not now" dismisses, and any dismissal finishes the activity. Entry and
 * exit both fade. ReviewSubmitTask sends a rating and comment in the background without an
 * attachment.
 */
package com.tallenor.android.ui.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import com.tallenor.android.R;

import unnamed.DisplayUtils;
import unnamed.FinishOnDismissListener;
import unnamed.NoOpBiConsumer;
import unnamed.ReviewSubmitListener;
import unnamed.ShopApiCalls;

public class ReviewDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 1 matches the id K2FMS posts review notifications under, so opening the prompt
        // removes that notification.
        notificationManager.cancel(1);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_review_dialog, null);

        // The dialog view is wrapped in a frame so its 16 dp left and right margins take effect
        // inside the dialog.
        FrameLayout layout = new FrameLayout(this);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.leftMargin = DisplayUtils.dpToPx(16.0F);
        layoutParams.rightMargin = DisplayUtils.dpToPx(16.0F);

        dialogView.setLayoutParams(layoutParams);

        layout.addView(dialogView);

        RatingBar rbReview = dialogView.findViewById(R.id.rbReview);
        EditText etReview = dialogView.findViewById(R.id.etReview);

        // Cancel is off, so back and outside taps don't close it; the two buttons are the only way
        // out, and each dismissal reaches FinishOnDismissListener.
        new AlertDialog.Builder(this)
                .setTitle(R.string.pizzeria)
                .setView(layout)
                .setPositiveButton(R.string.estimate, new ReviewSubmitListener(this, rbReview, etReview))
                .setNegativeButton(R.string.not_now, ReviewDialogActivity::dismissDialog)
                .setCancelable(false)
                .setOnDismissListener(new FinishOnDismissListener(this))
                .show();
    }

    /**
     * Used as the negative button handler; the dismissal it causes then finishes the activity.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void finish() {
        super.finish();

        // Runs after super.finish so the fade applies to leaving as well as entering.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @SuppressWarnings("unchecked")
    public static final class ReviewSubmitTask extends AsyncTask<Pair<Integer, String>, Void, Void> {
        @Override
        protected final Void doInBackground(Pair<Integer, String>[] pairs) {
            // Only the first pair is used; the result is handed to a no-op consumer, so nothing
            // reports success or failure.
            ShopApiCalls.addReview(pairs[0].first, pairs[0].second, null)
                    .subscribe(NoOpBiConsumer.NO_OP);
            return null;
        }
    }

}
