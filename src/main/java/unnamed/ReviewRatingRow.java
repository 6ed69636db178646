/*
 * Shows a place's review rating as text, and on a tap of the write-review area starts the
 * review-writing activity from the host activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;
import com.tallenor.android.ui.activity.WriteReviewActivity;

import java.lang.ref.WeakReference;

@Layout(R.layout.item_place_rating)
@NonReusable
public final class ReviewRatingRow {
    private WeakReference<RouterActivity> hostRef;
    private double rating;

    @View(R.id.tvPlaceReviewRating)
    private TextView ratingText;

    public ReviewRatingRow(final RouterActivity host, final double rating){
        hostRef = new WeakReference<>(host);
        this.rating = rating;
    }

    @Resolve
    private void onResolve(){
        // String.valueOf on a double always keeps a decimal part, so a rating of 4 shows "4.0".
        ratingText.setText(String.valueOf(rating));
    }

    @Click(R.id.flWriteReview)
    private void onNewReviewClick(){
        // A collected host means the tap is ignored; the intent carries no extras.
        if (hostRef != null && hostRef.get() != null) {
            Intent intent = new Intent(hostRef.get(), WriteReviewActivity.class);
            hostRef.get().startActivity(intent);
        }
    }
}
