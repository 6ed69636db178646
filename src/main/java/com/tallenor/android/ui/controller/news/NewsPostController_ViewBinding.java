package com.tallenor.android.ui.controller.news;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import unnamed.lk;
import unnamed.ll;

/**
 * Binds twelve views and two click handlers. The author header opens the place screen, and the
 * like area toggles the like.
 */
public class NewsPostController_ViewBinding extends BaseController_ViewBinding {
  private NewsPostController target;

  private View likeRootView;

  private View authorHeaderView;

  public NewsPostController_ViewBinding(final NewsPostController target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.flPb = ll.b(source, R.id.flPb, "field 'flPb'", FrameLayout.class);
    target.newsContainer = ll.b(source, R.id.newsContainer, "field 'newsContainer'", CoordinatorLayout.class);
    view = ll.a(source, R.id.flPostAuthorRoot, "field 'authorHeader' and method 'openPlace'");
    target.authorHeader = ll.c(view, R.id.flPostAuthorRoot, "field 'authorHeader'", FrameLayout.class);
    authorHeaderView = view;
    view.setOnClickListener(new lk() {
      @Override
      public final void a(
          View v) {
        target.openPlace();
      }
    });
    target.authorImage = ll.b(source, R.id.ivPostAuthorImage, "field 'authorImage'", SimpleDraweeView.class);
    target.authorName = ll.b(source, R.id.tvPostAuthorName, "field 'authorName'", TextView.class);
    target.postDate = ll.b(source, R.id.tvPostDate, "field 'postDate'", TextView.class);
    target.postImage = ll.b(source, R.id.ivPostPinnedImage, "field 'postImage'", SimpleDraweeView.class);
    target.postTitle = ll.b(source, R.id.tvPostTitle, "field 'postTitle'", TextView.class);
    target.postText = ll.b(source, R.id.tvPostText, "field 'postText'", TextView.class);
    view = ll.a(source, R.id.flLikeRoot, "field 'likeRoot' and method 'onLikeClick'");
    target.likeRoot = ll.c(view, R.id.flLikeRoot, "field 'likeRoot'", FrameLayout.class);
    likeRootView = view;
    view.setOnClickListener(new lk() {
      @Override
      public final void a(
          View v) {
        target.onLikeClick();
      }
    });
    target.likeIcon = ll.b(source, R.id.ivLikeIcon, "field 'likeIcon'", ImageView.class);
    target.likesCounter = ll.b(source, R.id.tvLikeCounter, "field 'likesCounter'", TextView.class);
  }

  @Override
  public final void unbind() {
    NewsPostController target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All bound fields are nulled so the controller holds no views after unbind.
    target.flPb = null;
    target.newsContainer = null;
    target.authorHeader = null;
    target.authorImage = null;
    target.authorName = null;
    target.postDate = null;
    target.postImage = null;
    target.postTitle = null;
    target.postText = null;
    target.likeRoot = null;
    target.likeIcon = null;
    target.likesCounter = null;

    // Both listeners are removed so neither view keeps a reference to the controller.
    authorHeaderView.setOnClickListener(null);
    authorHeaderView = null;
    likeRootView.setOnClickListener(null);
    likeRootView = null;

    super.unbind();
  }
}
