package com.tallenor.android.ui.controller.news;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.tallenor.android.ui.controller.place.PlaceController;

import java.text.ParseException;

import unnamed.ApiClient;
import unnamed.Article;
import unnamed.ArticleDetailResponse;
import unnamed.ArticleResponseGuard;
import unnamed.ExtractLikeDataFunction;
import unnamed.ExtractLikePayloadFunction;
import unnamed.LifecycleTransformer;
import unnamed.NewsPostRefreshOffConsumer;
import unnamed.NewsPostRefreshOnConsumer;
import unnamed.Place;
import unnamed.RequestSubscription;
import unnamed.ShopApiCalls;
import unnamed.TimeUtils;
import unnamed.bth;
import unnamed.btz;
import unnamed.ceu;
import unnamed.dl;
import unnamed.mv;
import unnamed.qx;
import unnamed.qz;
import unnamed.rf;
import unnamed.rg;
import unnamed.rh;
import unnamed.vp;

/**
 * Shows one article. If the article arrives in args, it is bound at once; otherwise it is fetched
 * by articleId.
 */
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

    private long articleId;
    private Article article;
    private Place author;
    private boolean blockHeader;

    public NewsPostController() {
        this(null);
    }

    public NewsPostController(Bundle args) {
        super(args);
        a(mv.b.b);
    }

    @Override protected final int getLayoutId() {
        return R.layout.fragment_news_post;
    }

    @Override protected final void initViews() {
        // getLong gives 0 when the key is absent. The id is only used when no article was passed.
        articleId = args.getLong("news_post_controller.articleId");
        article = args.getParcelable("news_post_controller.article");
        if (article != null) {
            author = article.place;
        }
        blockHeader = args.getBoolean("news_post_controller.isBlockHeader");

        // The progress overlay stays visible until a fetched article is bound. It then fades out
        // over 150 ms and is set to GONE.
        if (author == null) {
            flPb.setVisibility(View.VISIBLE);
        }
        if (blockHeader) {
            // A disabled header no longer performs the click that opens PlaceController.
            authorHeader.setEnabled(false);
        }
    }

    @Override protected final void loadContent() {
        if (article == null) {
            ((RequestSubscription) ApiClient.getApi().getArticle(articleId)
                    .b(ceu.b()).a(bth.a())
                    .b(ArticleResponseGuard.INSTANCE)
                    .b(new LifecycleTransformer<>(lifecycleProvider)))
                    .a((btz<ArticleDetailResponse>) articleDetailResponse -> {
                // Both fields must be set before bindArticle, which reads article and author.
                article = articleDetailResponse.data.article;
                author = article.place;

                bindArticle();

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

    final void updateImageAspectRatio(vp image) {
        if (image != null) {
            // The float cast keeps the fraction, so 800 and 400 give 2.0 rather than integer
            // division.
            postImage.setAspectRatio((float) image.d() / image.e());
        }
    }

    private void bindArticle() {
        setTitle(author.name)
                .applyStatusBarInset()
                .setAppBarElevation(2)
                .showBackButton();

        // Only the first image is shown. With no images the view is hidden.
        if (article.images.size() > 0) {
            rh controllerListener = new rh() {
                // The same resize runs for intermediate and final images, so the ratio is set as
                // soon as any image is known.
                @Override public final void b(String id, Object imageInfo) {
                    updateImageAspectRatio(((vp) imageInfo));
                }
                @Override public final void a(String id, Object imageInfo, Animatable anim) {
                    updateImageAspectRatio(((vp) imageInfo));
                }
            };
            rg builder = qx.a().a(ApiClient.getBaseUrl() + article.images.get(0).url);
            builder.c = controllerListener;
            rf imageController = ((qz) builder).b();
            postImage.setController(imageController);
        } else {
            postImage.setVisibility(View.GONE);
        }

        // Image URLs are relative and are joined to the API base URL. Only the first logotype is
        // used.
        authorImage.setImageURI(ApiClient.getBaseUrl() + author.logotypes.get(0).url);
        authorName.setText(author.name);

        try {
            // Reformats createdAt for display. If it does not parse, the raw string is shown
            // instead.
            postDate.setText(TimeUtils.timeDateLong.format(TimeUtils.dateTimeSeconds.parse(article.createdAt)));
        } catch (ParseException e) {
            postDate.setText(article.createdAt);
        }
        postTitle.setText(article.title);
        postText.setText(article.content);

        likeIcon.setImageDrawable(article.isLiked ? dl.a(likeIcon.getContext(), R.drawable.heart_red) : dl.a(likeIcon.getContext(), R.drawable.heart_outline_red));
        likesCounter.setText(String.valueOf(article.likesCount));
    }

    @OnClick(R.id.flPostAuthorRoot) protected void openPlace() {
        startControllerTransition(new PlaceController());
    }

    @OnClick(R.id.flLikeRoot) protected void onLikeClick() {
        // A liked article sends a removal, otherwise an add. The consumers then apply the server's
        // result to the icon and counter.
        if (article.isLiked) {
            ((RequestSubscription) ShopApiCalls.removeLike(article.id, "article")
                    .a(ExtractLikeDataFunction.INSTANCE)
                    .b(new LifecycleTransformer<>(lifecycleProvider)))
                    .a(new NewsPostRefreshOffConsumer(this), this);
        } else {
            ((RequestSubscription) ShopApiCalls.addLike2(article.id, "article")
                    .a(ExtractLikePayloadFunction.INSTANCE)
                    .b(new LifecycleTransformer<>(lifecycleProvider)))
                    .a(new NewsPostRefreshOnConsumer(this), this);
        }
    }

    /**
     * Stores the count passed in rather than adding or subtracting one locally. This keeps the
     * article and the counter in step with the server.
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
