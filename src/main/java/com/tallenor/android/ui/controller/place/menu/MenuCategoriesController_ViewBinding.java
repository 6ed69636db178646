/*
 * Binds MenuCategoriesController's grid and refresh layout after the parent binding has run, and
 * clears both fields again on unbind.
 */
package com.tallenor.android.ui.controller.place.menu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;

public class MenuCategoriesController_ViewBinding extends BaseController_ViewBinding {
  private MenuCategoriesController target;

  public MenuCategoriesController_ViewBinding(MenuCategoriesController target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.phMenu = Utils.findRequiredViewAsType(source, R.id.phMenu, "field 'phMenu'", PlaceHolderView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    MenuCategoriesController target = this.target;
    // A second unbind fails here, because the target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phMenu = null;
    target.srl = null;

    // The parent's bindings are released only after this class's fields are cleared.
    super.unbind();
  }
}
