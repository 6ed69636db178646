/*
 * Binds CityPickerController's prediction list and text input to their layout views by ID, and on
 * unbind nulls both before the base class releases its own bindings. The lookups are required, so
 * a missing view or one of the wrong type throws when binding.
 */
package com.tallenor.android.ui.controller.profile;

import android.view.View;
import android.widget.EditText;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;

public class CityPickerController_ViewBinding extends BaseController_ViewBinding {
  private CityPickerController target;

  public CityPickerController_ViewBinding(CityPickerController target, View source) {
    super(target, source);

    this.target = target;

    target.placeHolderView = Utils.findRequiredViewAsType(source, R.id.phCityPredictions, "field 'placeHolderView'", PlaceHolderView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etCityInput, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    CityPickerController target = this.target;
    // Once target has been cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeHolderView = null;
    target.etInput = null;

    super.unbind();
  }
}
