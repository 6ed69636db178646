/*
 * Wires CouponController to its layout: nine display fields are looked up by ID, and two views get
 * click listeners that call the controller's use and place handlers. The two clickable views are
 * kept in fields so that unbind can detach their listeners as well as null the controller's
 * fields, before handing off to the base class. Every lookup is required, so a layout that lacks
 * one of these IDs fails when binding.
 */
package com.tallenor.android.ui.controller.profile;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class CouponController_ViewBinding extends BaseController_ViewBinding {
  private CouponController target;

  /**
   * Kept only so unbind can remove the listener set on the use button.
   */
  private View useCouponView;

  private View placeRootView;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public CouponController_ViewBinding(final CouponController target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivCouponImage = Utils.findRequiredViewAsType(source, R.id.ivCouponImage, "field 'ivCouponImage'", SimpleDraweeView.class);
    target.tvCouponDiscountPercent = Utils.findRequiredViewAsType(source, R.id.tvCouponDiscountPercent, "field 'tvCouponDiscountPercent'", TextView.class);
    target.tvCouponDaysTimeValid = Utils.findRequiredViewAsType(source, R.id.tvCouponDaysTimeValid, "field 'tvCouponDaysTimeValid'", TextView.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tvCouponTitle, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponOldPrice = Utils.findRequiredViewAsType(source, R.id.tvCouponOldPrice, "field 'tvCouponOldPrice'", TextView.class);
    target.tvCouponNewPrice = Utils.findRequiredViewAsType(source, R.id.tvCouponNewPrice, "field 'tvCouponNewPrice'", TextView.class);
    target.tvCouponDescription = Utils.findRequiredViewAsType(source, R.id.tvCouponDescription, "field 'tvCouponDescription'", TextView.class);
    target.tvCouponPlaceTitle = Utils.findRequiredViewAsType(source, R.id.tvCouponPlaceTitle, "field 'tvCouponPlaceTitle'", TextView.class);
    target.tvCouponPlaceDescription = Utils.findRequiredViewAsType(source, R.id.tvCouponPlaceDescription, "field 'tvCouponPlaceDescription'", TextView.class);
    // The description names the handler, so a layout without btnUseCoupon reports which method
    // could not be bound.
    view = Utils.findRequiredView(source, R.id.btnUseCoupon, "method 'onUseClicked'");
    useCouponView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap starts only one transition.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llCouponPlaceRoot, "method 'onPlaceClicked'");
    placeRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlaceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CouponController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCouponImage = null;
    target.tvCouponDiscountPercent = null;
    target.tvCouponDaysTimeValid = null;
    target.tvCouponTitle = null;
    target.tvCouponOldPrice = null;
    target.tvCouponNewPrice = null;
    target.tvCouponDescription = null;
    target.tvCouponPlaceTitle = null;
    target.tvCouponPlaceDescription = null;

    // Listeners are removed before the view references are dropped, so these views no longer point
    // back to the controller.
    useCouponView.setOnClickListener(null);
    useCouponView = null;
    placeRootView.setOnClickListener(null);
    placeRootView = null;

    super.unbind();
  }
}
