/*
 * Shows one news article with its author, date, image, text and like count, and lets the user
 * toggle the like or open the author's place. initViews reads the article id, an optional full
 * article and a header flag from the arguments. loadContent binds the passed article, or fetches
 * it by id first and then fades out the progress overlay. bindArticle fills every view from the
 * article and its place. updateLikeState keeps the article object and the like views in step.
 */
package com.tallenor.android.ui.controller.news;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.tallenor.android.ui.controller.place.PlaceController;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;

import java.text.ParseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import unnamed.ApiClient;
import unnamed.Article;
import unnamed.ArticleDetailResponse;
import unnamed.ArticleDetailGuard;
import unnamed.ExtractLikesDataFunction;
import unnamed.ExtractLikesPayloadFunction;
import unnamed.NewsPostUnlikedConsumer;
import unnamed.NewsPostLikedConsumer;
import unnamed.Place;
import unnamed.ShopApiCalls;
import unnamed.TimeUtils;

public class NewsPostController extends BaseController {

    @BindView(R.id.newsContainer) protected CoordinatorLayout newsContainer;
    @BindView(R.id.flPb) protected FrameLayout flPb;
    @BindView(R.id.flPostAuthorRoot) protected FrameLayout authorHeader;
    @BindView(R.id.ivPostAuthorImage) protected SimpleDraweeView authorImage;
    @BindView(R.id.tvPostAuthorName) protected TextView authorName;
    @BindView(R.id.tvPostDate) protected TextView postDate;
    @BindView(R.id.ivPostPinnedImage) protected SimpleDraweeView postImage;
    @BindView(R.id.tvPostTitle) protected TextView postTitle;
    @BindView(R.id.tvPostText) protected TextView postText;
    @BindView(R.id.flLikeRoot) protected FrameLayout likeRoot;
    @BindView(R.id.ivLikeIcon) protected ImageView likeIcon;
    @BindView(R.id.tvLikeCounter) protected TextView likesCounter;

    /**
     * Used only when no article object was passed in the arguments.
     */
    private long articleId;
    private Article article;
    private Place author;
    /**
     * When true, the author header is disabled so it cannot open the place.
     */
    private boolean blockHeader;

    public NewsPostController() {
        this(null);
    }

    public NewsPostController(Bundle args) {
        super(args);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override protected final int getLayoutId() {
        return R.layout.fragment_news_post;
    }

    @Override protected final void initViews() {
        // A missing id reads as 0, and a missing article as null.
        articleId = getArgs().getLong("news_post_controller.articleId");
        article = getArgs().getParcelable("news_post_controller.article");
        if (article != null) {
            author = article.place;
        }
        blockHeader = getArgs().getBoolean("news_post_controller.isBlockHeader");

        // The progress overlay shows only while the author is unknown, which is the case when no
        // article was passed.
        if (author == null) {
            flPb.setVisibility(View.VISIBLE);
        }
        if (blockHeader) {
            authorHeader.setEnabled(false);
        }
    }

    @Override protected final void loadContent() {
        // Without a passed article, the article is fetched by id. ArticleDetailGuard sees the
        // response before it is stored and bound, and errors go to this controller.
        if (article == null) {
            ApiClient.getApi().getArticle(articleId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(ArticleDetailGuard.INSTANCE)
                    .compose(RxControllerLifecycle.bindController(lifecycleProvider))
                    .subscribe((Consumer<ArticleDetailResponse>) articleDetailResponse -> {
                article = articleDetailResponse.data.article;
                author = article.place;

                bindArticle();

                // Fades the overlay out over 150 ms, then sets it to GONE so it no longer covers
                // the content or takes touches.
                flPb.animate()
                        .alpha(0.0f)
                        .setDuration(150)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(new AnimatorListenerAdapter() {
                            @Override public void onAnimationEnd(Animator animation) {
                                flPb.setVisibility(View.GONE);
                            }
                        });
            }, this);
        } else {
            bindArticle();
        }
    }

    /**
     * Sets the view's aspect ratio from the decoded image; for example, 1200×800 gives 1.5. A null
     * image leaves the ratio unchanged.
     */
    final void updateImageAspectRatio(ImageInfo image) {
        if (image != null) {
            postImage.setAspectRatio((float) image.getWidth() / image.getHeight());
        }
    }

    private void bindArticle() {
        setTitle(author.name)
                .applyStatusBarInset()
                .setAppBarElevation(2)
                .showBackButton();

        // Only the first image is shown. With no images, the image view is hidden.
        if (article.images.size() > 0) {
            // Both the intermediate and the final image callbacks update the ratio, so the size is
            // right from the first decoded frame.
            BaseControllerListener controllerListener = new BaseControllerListener() {
                @Override public final void onIntermediateImageSet(String id, Object imageInfo) {
                    updateImageAspectRatio(((ImageInfo) imageInfo));
                }
                @Override public final void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                    updateImageAspectRatio(((ImageInfo) imageInfo));
                }
            };
            // Image paths in the article are relative and get the API base URL in front.
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(ApiClient.getBaseUrl() + article.images.get(0).url);
            builder.setControllerListener(controllerListener);
            postImage.setController(builder.build());
        } else {
            postImage.setVisibility(View.GONE);
        }

        authorImage.setImageURI(ApiClient.getBaseUrl() + author.logotypes.get(0).url);
        authorName.setText(author.name);

        // Reformats the server timestamp for display. If parsing fails, the raw string is shown
        // instead.
        try {
            postDate.setText(TimeUtils.timeDateLong.format(TimeUtils.dateTimeSeconds.parse(article.createdAt)));
        } catch (ParseException e) {
            postDate.setText(article.createdAt);
        }
        postTitle.setText(article.title);
        postText.setText(article.content);

        // Filled heart when liked, outline heart otherwise.
        likeIcon.setImageDrawable(article.isLiked ? ContextCompat.getDrawable(likeIcon.getContext(), R.drawable.heart_red) : ContextCompat.getDrawable(likeIcon.getContext(), R.drawable.heart_outline_red));
        likesCounter.setText(String.valueOf(article.likesCount));
    }

    @OnClick(R.id.flPostAuthorRoot) protected void openPlace() {
        startControllerTransition(new PlaceController());
    }

    @OnClick(R.id.flLikeRoot) protected void onLikeClick() {
        // Unlikes when the article is liked and likes it otherwise, using target type "article".
        // The mapped result goes to a consumer given this controller, and errors go to this
        // controller.
        if (article.isLiked) {
            ShopApiCalls.removeLike(article.id, "article")
                    .map(ExtractLikesDataFunction.INSTANCE)
                    .compose(RxControllerLifecycle.bindController(lifecycleProvider))
                    .subscribe(new NewsPostUnlikedConsumer(this), this);
        } else {
            ShopApiCalls.addLike(article.id, "article")
                    .map(ExtractLikesPayloadFunction.INSTANCE)
                    .compose(RxControllerLifecycle.bindController(lifecycleProvider))
                    .subscribe(new NewsPostLikedConsumer(this), this);
        }
    }

    /**
     * Writes the new state into the article first, so the next like click picks the correct
     * branch, then updates the counter and icon. Example: (true, 5) shows a filled heart and "5".
     */
    public final synchronized void updateLikeState(boolean isLiked, int likesCount) {
        if (isLiked) {
            article.isLiked = true;
            article.likesCount = likesCount;
            likesCounter.setText(String.valueOf(likesCount));
            likeIcon.setImageDrawable(loadDrawable(R.drawable.heart_red));
        } else {
            article.isLiked = false;
            article.likesCount = likesCount;
            likesCounter.setText(String.valueOf(likesCount));
            likeIcon.setImageDrawable(loadDrawable(R.drawable.heart_outline_red));
        }
    }

}
