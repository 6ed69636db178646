/*
 * Binds the controller's PlaceHolderView from the ph id and, on unbind, nulls it before letting
 * the base binding clear its own fields, so unbinding twice throws IllegalStateException.
 */
package com.tallenor.android.ui.controller.place;

import android.view.View;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;

public class PlaceDescriptionController_ViewBinding extends BaseController_ViewBinding {
  private PlaceDescriptionController target;

  public PlaceDescriptionController_ViewBinding(PlaceDescriptionController target, View source) {
    super(target, source);
    this.target = target;
    
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.ph, "field 'placeholder'", PlaceHolderView.class);
  }

  @Override
  public final void unbind() {
    PlaceDescriptionController target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;

    super.unbind();
  }
}
