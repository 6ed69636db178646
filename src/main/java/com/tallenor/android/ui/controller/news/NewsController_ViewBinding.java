/*
 * Finds the app bar, refresh layout and list in the inflated view and assigns them to
 * NewsController's fields; unbind nulls them again.
 */
package com.tallenor.android.ui.controller.news;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;

public class NewsController_ViewBinding extends BaseController_ViewBinding {
  private NewsController target;

  public NewsController_ViewBinding(NewsController target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted description if the view is missing or of another type.
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.ph = Utils.findRequiredViewAsType(source, R.id.ph, "field 'ph'", PlaceHolderView.class);
  }

  @Override
  public final void unbind() {
    NewsController target = this.target;
    // Only one unbind is allowed; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abl = null;
    target.srl = null;
    target.ph = null;

    super.unbind();
  }
}
