/*
 * Binds MenuCategoryDetailController's product grid after the parent binding has run, and nulls
 * that field on unbind.
 */
package com.tallenor.android.ui.controller.place.menu;

import android.view.View;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;

public class MenuCategoryDetailController_ViewBinding extends BaseController_ViewBinding {
  private MenuCategoryDetailController target;

  public MenuCategoryDetailController_ViewBinding(MenuCategoryDetailController target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.phMenuDetail is missing from the layout or is not a PlaceHolderView.
    target.phMenuDetail = Utils.findRequiredViewAsType(source, R.id.phMenuDetail, "field 'phMenuDetail'", PlaceHolderView.class);
  }

  @Override
  public final void unbind() {
    MenuCategoryDetailController target = this.target;
    // Unbinding twice fails here, since the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phMenuDetail = null;

    super.unbind();
  }
}
