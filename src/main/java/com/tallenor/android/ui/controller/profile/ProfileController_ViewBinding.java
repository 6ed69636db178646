/*
 * Binds ProfileController's list from the view with id ph, throwing with the field description if
 * it is absent. unbind clears it before the base binding unbinds, and a second unbind throws.
 */
package com.tallenor.android.ui.controller.profile;

import android.view.View;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;

public class ProfileController_ViewBinding extends BaseController_ViewBinding {
  private ProfileController target;

  public ProfileController_ViewBinding(ProfileController target, View source) {
    super(target, source);

    this.target = target;

    target.placeHolderView = Utils.findRequiredViewAsType(source, R.id.ph, "field 'placeHolderView'", PlaceHolderView.class);
  }

  @Override
  public final void unbind() {
    ProfileController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeHolderView = null;

    super.unbind();
  }
}
