/*
 * Binds vpPlaceImages from its id, failing at bind time if it is absent. unbind nulls the field,
 * then lets the base binding clear its own, and throws if called twice.
 */
package com.tallenor.android.ui.controller.place;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;

public class PlaceImagesController_ViewBinding extends BaseController_ViewBinding {
  private PlaceImagesController target;

  public PlaceImagesController_ViewBinding(PlaceImagesController target, View source) {
    super(target, source);
    this.target = target;
    
    target.vpPlaceImages = Utils.findRequiredViewAsType(source, R.id.vpPlaceImages, "field 'vpPlaceImages'", ViewPager.class);
  }

  @Override
  public final void unbind() {
    PlaceImagesController target = this.target;
    // target is nulled just below, so any later unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPlaceImages = null;

    super.unbind();
  }
}
