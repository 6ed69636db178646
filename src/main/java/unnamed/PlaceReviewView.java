/*
 * Binds one place review into a list row: author avatar and name, a formatted post date, the
 * review text, an optional first attached image and an optional answer block. The placeholder view
 * library inflates item_place_review, injects the annotated views and calls onResolve. The pinned
 * image is loaded through a listener that reshapes the view to the image's own aspect ratio once
 * its size is known.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;

import java.text.ParseException;

@Layout(R.layout.item_place_review)
@NonReusable
public final class PlaceReviewView {
    @View(R.id.ivPostAuthorImage)
    private SimpleDraweeView avatarImage;
    @View(R.id.ivReviewPinnedImage)
    private SimpleDraweeView pinnedImage;
    @View(R.id.tvPostAuthorName)
    private TextView authorName;
    @View(R.id.tvPostDate)
    private TextView postDate;
    @View(R.id.tvReviewText)
    private TextView reviewText;
    @View(R.id.llReviewAnswer)
    private LinearLayout answerLayout;
    @View(R.id.ivReviewAnswerPhoto)
    private SimpleDraweeView answerImage;
    @View(R.id.tvReviewAnswerPostDate)
    private TextView answerDate;
    @View(R.id.tvReviewAnswerText)
    private TextView answerText;
    private Review data;

    /**
     * Returns new {@link PlaceReviewView}
     * @param data {@link Review} review instance
     * @param activity a parent activity
     * @param controller a {@link BaseController} instance
     */
    public PlaceReviewView(Review data, RouterActivity activity, BaseController controller) {
        this.data = data;
    }

    @Click(R.id.flPostAuthorRoot)
    public final void onAuthorClick() {

    }

    /**
     * Bind fields to views
     */
    @Resolve
    public final void onResolve() {
        // With no images the pinned view is removed from layout; otherwise only the first image is
        // loaded, and imageListener then sets its aspect ratio.
        if (data.images == null || data.images.size() == 0) {
            pinnedImage.setVisibility(android.view.View.GONE);
        } else {
            pinnedImage.setController(UriRequests.loadImage(ApiClient.getBaseUrl() +
                    data.images.get(0).url, imageListener));
        }

        // The placeholder is set before the URL so it shows while the avatar loads.
        avatarImage.getHierarchy().setPlaceholderImage(R.drawable.ic_avatar_placeholder);
        avatarImage.setImageURI(ApiClient.getBaseUrl() + data.user.avatar);

        authorName.setText(data.user.name);
        try {
            // createdAt is parsed twice with the dateTimeSeconds format, once for the short
            // day-and-month part and once for the hours-and-minutes part, and the two are joined
            // by the literal separator between them.
            postDate.setText(TimeUtils.dateMonthShort.format(TimeUtils
                    .dateTimeSeconds.parse(data.createdAt)) + " в " + TimeUtils.timeMinutes
                    .format(TimeUtils.dateTimeSeconds.parse(data.createdAt)));
        } catch (ParseException e) {
            e.printStackTrace();
            // If createdAt does not match that format, the raw string is shown instead, so the row
            // still carries a date.
            postDate.setText(data.createdAt);
        }
        reviewText.setText(data.comment);
        // The answer block is only made visible here; with no answer it keeps its layout
        // visibility. answer.placeImages must be non-null.
        if (data.answer != null) {
            // Only the answer's first place image is shown; with an empty list the avatar
            // placeholder drawable is set as the actual image.
            if (data.answer.placeImages.size() > 0) {
                answerImage.setImageURI(ApiClient.getBaseUrl() + data.answer.placeImages.get(0).url);
            } else {
                answerImage.setActualImageResource(R.drawable.ic_avatar_placeholder);
            }
            try {
                // Same two-part formatting as the review date, applied to the answer's createdAt,
                // with the raw string as fallback.
                answerDate.setText(TimeUtils.dateMonthShort.format(TimeUtils.dateTimeSeconds
                        .parse(data.answer.createdAt)) + " в " + TimeUtils.timeMinutes
                        .format(TimeUtils.dateTimeSeconds.parse(data.answer.createdAt)));
            } catch (ParseException e) {
                e.printStackTrace();
                answerDate.setText(data.answer.createdAt);
            }
            answerText.setText(data.answer.comment);
            answerLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Click(R.id.cvReviewRoot)
    public final void onRootClick() {

    }

    /**
     * Handles pinned image load callback
     */
    private ControllerListener<ImageInfo> imageListener = new BaseControllerListener() {
        /**
         * Handles image load callback
         * @param id image load ID
         * @param imageInfo loaded image info
         * @param anim an {@link Animatable} instance
         */
        @Override
        public final void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
            // Runs once the full image is set; width over height gives the ratio, e.g. 800 by 600
            // becomes about 1.33, and the view's height then follows its width.
            ImageInfo info = (ImageInfo) imageInfo;
            if (info != null)
                pinnedImage.setAspectRatio((float) info.getWidth() / info.getHeight());
        }

        /**
         * Handles image load callback
         * @param id image load ID
         * @param imageInfo loaded image info
         */
        @Override
        public final void onIntermediateImageSet(String id, Object imageInfo) {
            // Applies the same ratio to an intermediate image, so the view takes its shape before
            // the final image arrives.
            ImageInfo info = (ImageInfo) imageInfo;
            if (info != null)
                pinnedImage.setAspectRatio((float) info.getWidth() / info.getHeight());
        }
    };
}
