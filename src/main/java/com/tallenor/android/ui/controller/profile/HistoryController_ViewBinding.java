/*
 * Binds HistoryController's list and refresh layout from the source view, failing with the given
 * field description if either id is missing. unbind clears both fields before the base binding
 * unbinds.
 */
package com.tallenor.android.ui.controller.profile;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;

public class HistoryController_ViewBinding extends BaseController_ViewBinding {
  private HistoryController target;

  public HistoryController_ViewBinding(HistoryController target, View source) {
    super(target, source);

    this.target = target;

    target.phHistory = Utils.findRequiredViewAsType(source, R.id.phHistory, "field 'phHistory'", PlaceHolderView.class);
    target.srlHistory = Utils.findRequiredViewAsType(source, R.id.srlHistory, "field 'srlHistory'", SwipeRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    HistoryController target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phHistory = null;
    target.srlHistory = null;

    super.unbind();
  }
}
