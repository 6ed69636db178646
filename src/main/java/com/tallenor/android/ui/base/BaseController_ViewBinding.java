/*
 * Fills and clears the shared toolbar fields of a BaseController from its inflated view. Every
 * lookup is optional, so an id missing from the layout leaves its field null instead of failing.
 * unbind sets all seven fields back to null.
 */
package com.tallenor.android.ui.base;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.tallenor.android.R;

import butterknife.internal.Utils;

public class BaseController_ViewBinding implements Unbinder {
  private BaseController target;

  /**
   * Keeps the target so unbind can clear the same instance later.
   */
  public BaseController_ViewBinding(BaseController target, View source) {
    this.target = target;

    target.abl = Utils.findOptionalViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.firstAction = Utils.findOptionalViewAsType(source, R.id.iv_toolbar_action_1, "field 'firstAction'", ImageView.class);
    target.secondAction = Utils.findOptionalViewAsType(source, R.id.iv_toolbar_action_2, "field 'secondAction'", ImageView.class);
    target.thirdActionRoot = Utils.findOptionalViewAsType(source, R.id.fl_toolbar_action_3_with_badge, "field 'thirdActionRoot'", FrameLayout.class);
    target.thirdAction = Utils.findOptionalViewAsType(source, R.id.iv_toolbar_action_3_with_badge, "field 'thirdAction'", ImageView.class);
    target.thirdActionBadgeCounter = Utils.findOptionalViewAsType(source, R.id.tv_toolbar_action_3_badge_counter, "field 'thirdActionBadgeCounter'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseController target = this.target;
    // A second unbind throws IllegalStateException, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abl = null;
    target.toolbar = null;
    target.firstAction = null;
    target.secondAction = null;
    target.thirdActionRoot = null;
    target.thirdAction = null;
    target.thirdActionBadgeCounter = null;
  }
}
