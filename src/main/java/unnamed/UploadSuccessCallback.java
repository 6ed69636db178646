/*
 * Success consumer for the review upload. It ignores the emitted value, shows a short
 * review_uploaded toast through the application context so it outlives the activity, then finishes
 * WriteReviewActivity.
 */
package unnamed;

import android.widget.Toast;

import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.activity.WriteReviewActivity;

import io.reactivex.functions.Consumer;

public final class UploadSuccessCallback implements Consumer<Object> {

    private final WriteReviewActivity activity;

    public UploadSuccessCallback(WriteReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object t) {
        Toast.makeText(App.getInstance(), R.string.review_uploaded, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

}
