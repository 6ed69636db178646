/*
 * Finds FillProfileDataController's list and save button in the inflated view and connects the
 * button's click to onSaveClicked; unbind clears both and removes the listener.
 */
package com.tallenor.android.ui.controller.login;

import android.view.View;
import android.widget.Button;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FillProfileDataController_ViewBinding extends BaseController_ViewBinding {
  private FillProfileDataController target;

  private View btnSaveView;

  public FillProfileDataController_ViewBinding(final FillProfileDataController target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.placeHolderView = Utils.findRequiredViewAsType(source, R.id.ph, "field 'placeHolderView'", PlaceHolderView.class);
    // The raw view is kept in btnSaveView so its listener can be removed in unbind after the field
    // is nulled.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onSaveClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // DebouncingOnClickListener merges rapid repeat taps, so a double tap does not send two update
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(
          View v) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    FillProfileDataController target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeHolderView = null;
    target.btnSave = null;

    // Removes the listener so the view no longer calls into the controller.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    super.unbind();
  }
}
