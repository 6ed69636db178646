/*
 * Renders a news post preview: pinned image, place logo and name, formatted date, text cut to 100
 * characters, heart icon, and up to three liker avatars with a counter for the rest. Taps open the
 * full post or the place screen, or toggle the like. A like toggle sends addLike or removeLike,
 * maps the response to the new count through an extractor singleton, and binds the request to the
 * controller's lifecycle. The result then goes to a success or error listener, which calls back
 * into setLikeState or the controller's showError. setLikeState writes into the shared post
 * object, so a later resolve shows the new state.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatDrawableManager;
import android.support.v7.content.res.AppCompatResources;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.tallenor.android.ui.controller.news.NewsPostController;
import com.tallenor.android.ui.controller.place.PlaceController;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import io.reactivex.Single;

@Layout(R.layout.item_place_news_post_new)
@NonReusable
public final class NewsPostRow {
    /**
     * Its isLiked and likesCount are updated in place after a like request succeeds.
     */
    private Article post;
    private Place place;
    /**
     * When true, the author header is disabled and the flag is passed on to the full post screen.
     */
    private boolean blockHeader;
    private WeakReference<RouterActivity> hostRef;
    /**
     * Package-private so the like error listeners can reach the controller to show errors.
     */
    WeakReference<BaseController> controllerRef;

    @View(R.id.flPostAuthorRoot)
    private FrameLayout authorRoot;
    @View(R.id.ivPostPinnedImage)
    private SimpleDraweeView pinnedImage;
    @View(R.id.ivPostAuthorImage)
    private SimpleDraweeView authorImage;
    @View(R.id.tvPostAuthorName)
    private TextView authorName;
    @View(R.id.tvPostDate)
    private TextView dateView;
    @View(R.id.tvPostText)
    private TextView textView;
    @View(R.id.ivLikeIcon)
    private ImageView likeIcon;
    @View(R.id.tvLikeCounter)
    private TextView likeCounter;
    @View(R.id.ivAvatar1)
    private SimpleDraweeView avatar1;
    @View(R.id.ivAvatar2)
    private SimpleDraweeView avatar2;
    @View(R.id.ivAvatar3)
    private SimpleDraweeView avatar3;

    public NewsPostRow(final RouterActivity host, final Article post, final boolean blockHeader, final BaseController controller) {
        this.post = post;
        this.place = post.place;
        this.hostRef = new WeakReference<>(host);
        this.blockHeader = blockHeader;
        this.controllerRef = new WeakReference<>(controller);
    }

    @Resolve
    @SuppressLint("RestrictedApi")
    public final void onResolve() {

        // All three avatars are shown first because the branches below only hide avatars, never
        // show them.
        this.avatar1.setVisibility(android.view.View.VISIBLE);
        this.avatar2.setVisibility(android.view.View.VISIBLE);
        this.avatar3.setVisibility(android.view.View.VISIBLE);

        if (blockHeader){
            this.authorRoot.setEnabled(false);
        }

        // Only the first image is used; a post without images hides the pinned image view.
        if (post.images.size() > 0){
            pinnedImage.setImageURI(Uri.parse(ApiClient.getBaseUrl() + post.images.get(0).url));
        } else {
            pinnedImage.setVisibility(android.view.View.GONE);
        }

        // The place's first logotype is read, so the place must have at least one.
        authorImage.setImageURI(Uri.parse(ApiClient.getBaseUrl() + place.logotypes.get(0).url));
        authorName.setText(place.name);

        // The server timestamp is parsed and reformatted; if it does not parse, the raw createdAt
        // string is shown instead.
        try {
            dateView.setText(TimeUtils.timeDateLong.format(TimeUtils.dateTimeSeconds.parse(post.createdAt)));
        } catch (ParseException e){
            dateView.setText(post.createdAt);
        }

        // Preview shows at most 100 characters
        String descriptionText = post.content;
        // For example, 150 characters become the first 100 followed by "...", 103 in all; exactly
        // 100 characters stay unchanged.
        if (descriptionText.length() > 100)
            descriptionText = descriptionText.substring(0, 100) + "...";
        textView.setText(descriptionText);

        likeIcon.setImageDrawable(AppCompatDrawableManager.get().getDrawable(likeIcon.getContext(),
                post.isLiked ? R.drawable.heart_red : R.drawable.heart_outline_red));

        // Up to three liker avatars; the counter shows the likes beyond them
        int likesCount = post.likesCount;
        // For example, 7 likes show three avatars and a counter formatted with 4. A userPhotos
        // size of 0 hides all three avatars.
        if (likesCount <= 3){
            // With three or fewer likes the counter is hidden, and the number of photos, not the
            // like count, decides how many avatars stay visible; a photo count outside 0 to 3
            // leaves all three visible with no image set.
            likeCounter.setVisibility(android.view.View.GONE);
            switch (post.userPhotos.size()){
                case 3:
                    avatar1.setImageURI(ApiClient.getBaseUrl() + post.userPhotos.get(0));
                    avatar2.setImageURI(ApiClient.getBaseUrl() + post.userPhotos.get(1));
                    avatar3.setImageURI(ApiClient.getBaseUrl() + post.userPhotos.get(2));
                    break;
                case 2:
                    avatar1.setImageURI(ApiClient.getBaseUrl() + post.userPhotos.get(0));
                    avatar2.setImageURI(ApiClient.getBaseUrl() + post.userPhotos.get(1));
                    avatar3.setVisibility(android.view.View.GONE);
                    break;
                case 1:
                    avatar1.setImageURI(ApiClient.getBaseUrl() + post.userPhotos.get(0));
                    avatar2.setVisibility(android.view.View.GONE);
                    avatar3.setVisibility(android.view.View.GONE);
                    break;
                case 0:
                    avatar1.setVisibility(android.view.View.GONE);
                    avatar2.setVisibility(android.view.View.GONE);
                    avatar3.setVisibility(android.view.View.GONE);
                    break;
            }
        } else {
            // The string resource gets the count minus the three avatar slots, and all three
            // avatars read the first three photos, so userPhotos must hold at least three entries
            // here.
            likeCounter.setText(App.get().getString(R.string.news_likes, likesCount - 3));
            likeCounter.setVisibility(android.view.View.VISIBLE);
            avatar1.setImageURI(ApiClient.getBaseUrl() + post.userPhotos.get(0));
            avatar2.setImageURI(ApiClient.getBaseUrl() + post.userPhotos.get(1));
            avatar3.setImageURI(ApiClient.getBaseUrl() + post.userPhotos.get(2));
        }
    }

    @Click(R.id.rlPostRoot)
    public final void onRootClick(){
        if (hostRef != null && hostRef.get() != null) {
            // The full post screen receives the post itself and the header flag under these keys.
            NewsPostController controller = new NewsPostController(new BundleBuilder(new Bundle())
                    .putParcelable("news_post_controller.article", post)
                    .putBoolean("news_post_controller.isBlockHeader", blockHeader)
                    .bundle);
            hostRef.get().pushController(controller);
        }
    }

    @Click(R.id.flPostAuthorRoot)
    public final void onAuthorClick(){
        // The place screen is created with no arguments.
        if (hostRef != null && hostRef.get() != null)
            hostRef.get().pushController(new PlaceController());
    }

    @Click(R.id.llLikeLayout)
    public final void onLikeClick(){
        // This branches on the local state: liked posts send removeLike, others send addLike. The
        // local state changes only when a success listener calls setLikeState. Without a live
        // controller no request is sent, because the lifecycle binding needs its provider.
        if (post.isLiked){
            if (controllerRef != null && controllerRef.get() != null) {
                ((Single) ShopApiCalls.removeLike(post.id, "article")
                        .map(UnlikeCountExtractor.INSTANCE)
                        .compose(RxControllerLifecycle.bindController(controllerRef.get().getLifecycleProvider())))
                        .subscribe(new UnlikeSuccessListener(this), new UnlikeErrorListener(this));
            }

        } else {
            if (controllerRef != null && controllerRef.get() != null) {
                ((Single) ShopApiCalls.addLike(post.id, "article")
                        .map(LikeCountExtractor.INSTANCE)
                        .compose(RxControllerLifecycle.bindController(controllerRef.get().getLifecycleProvider())))
                        .subscribe(new LikeSuccessListener(this), new LikeErrorListener(this));
            }
        }
    }

    /**
     * Applies a confirmed like state: it writes both fields into the post and swaps the heart
     * icon. Being synchronized on the row keeps one call's writes and icon change from
     * interleaving with another's.
     */
    final synchronized void setLikeState(boolean liked, int likesCount){
        if (liked){
            post.isLiked = true;
            post.likesCount = likesCount;
            likeIcon.setImageDrawable(AppCompatResources.getDrawable(App.get(), R.drawable.heart_red));
        } else {
            post.isLiked = false;
            post.likesCount = likesCount;
            likeIcon.setImageDrawable(AppCompatResources.getDrawable(App.get(), R.drawable.heart_outline_red));
        }
    }
}
