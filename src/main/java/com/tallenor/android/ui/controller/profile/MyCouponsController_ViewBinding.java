/*
 * Binds MyCouponsController's coupon list and refresh layout from the source view; each lookup
 * fails with its field description when the view is missing. unbind clears both fields and then
 * lets the base binding unbind.
 */
package com.tallenor.android.ui.controller.profile;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;

public class MyCouponsController_ViewBinding extends BaseController_ViewBinding {
  private MyCouponsController target;

  public MyCouponsController_ViewBinding(MyCouponsController target, View source) {
    super(target, source);

    this.target = target;

    target.phCoupons = Utils.findRequiredViewAsType(source, R.id.phCoupons, "field 'phCoupons'", PlaceHolderView.class);
    target.srlCoupons = Utils.findRequiredViewAsType(source, R.id.srlCoupons, "field 'srlCoupons'", SwipeRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    MyCouponsController target = this.target;
    // Once target is nulled, a repeat unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phCoupons = null;
    target.srlCoupons = null;

    super.unbind();
  }
}
