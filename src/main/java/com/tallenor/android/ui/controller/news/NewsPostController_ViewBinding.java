/*
 * Finds every view NewsPostController uses in the inflated layout and assigns it to the matching
 * field. It connects two click targets: the author header calls openPlace, and the like area calls
 * onLikeClick. Each lookup fails with its quoted description if the view is missing or has another
 * type. unbind undoes all of this and may run once.
 */
package com.tallenor.android.ui.controller.news;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsPostController_ViewBinding extends BaseController_ViewBinding {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  private NewsPostController target;

  /**
   * The raw click views are kept so their listeners can be removed in unbind after the typed
   * fields are nulled.
   */
  private View likeRootView;

  private View authorHeaderView;

  public NewsPostController_ViewBinding(final NewsPostController target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.flPb = Utils.findRequiredViewAsType(source, R.id.flPb, "field 'flPb'", FrameLayout.class);
    target.newsContainer = Utils.findRequiredViewAsType(source, R.id.newsContainer, "field 'newsContainer'", CoordinatorLayout.class);
    // The view is looked up once and then cast, so the same instance serves as both the typed
    // field and the listener holder.
    view = Utils.findRequiredView(source, R.id.flPostAuthorRoot, "field 'authorHeader' and method 'openPlace'");
    target.authorHeader = Utils.castView(view, R.id.flPostAuthorRoot, "field 'authorHeader'", FrameLayout.class);
    authorHeaderView = view;
    // DebouncingOnClickListener merges rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(
          View v) {
        target.openPlace();
      }
    });
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.ivPostAuthorImage, "field 'authorImage'", SimpleDraweeView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.tvPostAuthorName, "field 'authorName'", TextView.class);
    target.postDate = Utils.findRequiredViewAsType(source, R.id.tvPostDate, "field 'postDate'", TextView.class);
    target.postImage = Utils.findRequiredViewAsType(source, R.id.ivPostPinnedImage, "field 'postImage'", SimpleDraweeView.class);
    target.postTitle = Utils.findRequiredViewAsType(source, R.id.tvPostTitle, "field 'postTitle'", TextView.class);
    target.postText = Utils.findRequiredViewAsType(source, R.id.tvPostText, "field 'postText'", TextView.class);
    // Done the same way for the like area, so a double tap sends a single like or unlike request.
    view = Utils.findRequiredView(source, R.id.flLikeRoot, "field 'likeRoot' and method 'onLikeClick'");
    target.likeRoot = Utils.castView(view, R.id.flLikeRoot, "field 'likeRoot'", FrameLayout.class);
    likeRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(
          View v) {
        target.onLikeClick();
      }
    });
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.ivLikeIcon, "field 'likeIcon'", ImageView.class);
    target.likesCounter = Utils.findRequiredViewAsType(source, R.id.tvLikeCounter, "field 'likesCounter'", TextView.class);
  }

  @Override
  public final void unbind() {
    // Copies target locally before clearing it, so the fields below can still be nulled.
    NewsPostController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops the views from calling into the controller after unbind.
    authorHeaderView.setOnClickListener(null);
    authorHeaderView = null;
    likeRootView.setOnClickListener(null);
    likeRootView = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
