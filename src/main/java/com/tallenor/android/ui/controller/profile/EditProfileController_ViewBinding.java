/*
 * Connects an EditProfileController to its layout. The constructor looks up the list and the save
 * button in the source view and stores them on the controller, and unbind later clears them. A
 * click on the save button is forwarded to updateChangedData through a debouncing listener, so
 * quick repeated taps don't each trigger it.
 */
package com.tallenor.android.ui.controller.profile;

import android.view.View;
import android.widget.Button;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class EditProfileController_ViewBinding extends BaseController_ViewBinding {
  private EditProfileController target;

  private View btnSaveView;

  public EditProfileController_ViewBinding(final EditProfileController target, View source) {
    super(target, source);

    this.target = target;

    target.placeHolderView = Utils.findRequiredViewAsType(source, R.id.ph, "field 'placeHolderView'", PlaceHolderView.class);
    View view = Utils.findRequiredView(source, R.id.btnSaveProfile, "field 'btnSave' and method 'updateChangedData'");
    target.btnSave = Utils.castView(view, R.id.btnSaveProfile, "field 'btnSave'", Button.class);
    // Kept so unbind can still detach the click listener after the controller's btnSave field has
    // been nulled.
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.updateChangedData();
      }
    });
  }

  @Override
  public final void unbind() {
    // target doubles as the bound flag: a second call finds it null and throws, so unbind must run
    // once per binding.
    EditProfileController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeHolderView = null;
    target.btnSave = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    super.unbind();
  }
}
