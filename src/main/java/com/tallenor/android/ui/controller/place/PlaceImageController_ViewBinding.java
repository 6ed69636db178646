/*
 * Binds sdvPlaceImage from its id, failing at bind time if the layout lacks it. On unbind it nulls
 * the field before the base binding clears its own fields.
 */
package com.tallenor.android.ui.controller.place;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;

public class PlaceImageController_ViewBinding extends BaseController_ViewBinding {
  private PlaceImageController target;

  public PlaceImageController_ViewBinding(PlaceImageController target, View source) {
    super(target, source);
    this.target = target;
    
    target.sdvPlaceImage = Utils.findRequiredViewAsType(source, R.id.sdvPlaceImage, "field 'sdvPlaceImage'", SimpleDraweeView.class);
  }

  @Override
  public final void unbind() {
    PlaceImageController target = this.target;
    // Reached on a second unbind, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvPlaceImage = null;

    super.unbind();
  }
}
