/*
 * Binds WriteReviewActivity's views and clicks. The constructor finds each required view in
 * source, casts it to the field's type and stores it on the target. It also sets debouncing
 * listeners that call sendReview, takeNewPhoto and onPhotoClick. The three clickable views are
 * kept here so unbind can remove their listeners. unbind clears every field and works only once.
 */
package com.tallenor.android.ui.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tallenor.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class WriteReviewActivity_ViewBinding implements Unbinder {
  private WriteReviewActivity target;

  private View viewBtnSendReview;

  private View viewBtnTakePhotoForReview;

  private View viewCvReviewPhotoCard;

  public WriteReviewActivity_ViewBinding(final WriteReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain every bound view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etReview = Utils.findRequiredViewAsType(source, R.id.etReview, "field 'etReview'", EditText.class);
    // For a clickable view, the lookup happens once: the view is cast into the field, kept for
    // unbind, and given its listener.
    view = Utils.findRequiredView(source, R.id.btnSendReview, "field 'btnSendReview' and method 'sendReview'");
    target.btnSendReview = Utils.castView(view, R.id.btnSendReview, "field 'btnSendReview'", Button.class);
    viewBtnSendReview = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap calls sendReview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.sendReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTakePhotoForReview, "field 'btnTakePhotoForReview' and method 'takeNewPhoto'");
    target.btnTakePhotoForReview = Utils.castView(view, R.id.btnTakePhotoForReview, "field 'btnTakePhotoForReview'", ImageButton.class);
    viewBtnTakePhotoForReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.takeNewPhoto();
      }
    });
    target.ivReviewPhoto = Utils.findRequiredViewAsType(source, R.id.ivReviewPhoto, "field 'ivReviewPhoto'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.cvReviewPhotoCard, "field 'cvReviewPhotoCard' and method 'onPhotoClick'");
    target.cvReviewPhotoCard = Utils.castView(view, R.id.cvReviewPhotoCard, "field 'cvReviewPhotoCard'", CardView.class);
    viewCvReviewPhotoCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onPhotoClick();
      }
    });
    target.flReviewAttachBg = Utils.findRequiredViewAsType(source, R.id.flReviewAttachBg, "field 'flReviewAttachBg'", FrameLayout.class);
  }

  @Override
  public final void unbind() {
    WriteReviewActivity target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etReview = null;
    target.btnSendReview = null;
    target.btnTakePhotoForReview = null;
    target.ivReviewPhoto = null;
    target.cvReviewPhotoCard = null;
    target.flReviewAttachBg = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer keep the activity reachable.
    viewBtnSendReview.setOnClickListener(null);
    viewBtnSendReview = null;
    viewBtnTakePhotoForReview.setOnClickListener(null);
    viewBtnTakePhotoForReview = null;
    viewCvReviewPhotoCard.setOnClickListener(null);
    viewCvReviewPhotoCard = null;
  }
}
