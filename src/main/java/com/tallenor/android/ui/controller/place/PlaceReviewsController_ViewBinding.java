/*
 * Binds the ph field to the PlaceHolderView with the same id and nulls it on unbind before the
 * base binding runs. A second unbind throws IllegalStateException.
 */
package com.tallenor.android.ui.controller.place;

import android.view.View;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;

public class PlaceReviewsController_ViewBinding extends BaseController_ViewBinding {
  private PlaceReviewsController target;

  public PlaceReviewsController_ViewBinding(PlaceReviewsController target, View source) {
    super(target, source);
    this.target = target;
    
    target.ph = Utils.findRequiredViewAsType(source, R.id.ph, "field 'ph'", PlaceHolderView.class);
  }

  @Override
  public final void unbind() {
    PlaceReviewsController target = this.target;
    // The check works because target is set to null on the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ph = null;

    super.unbind();
  }
}
