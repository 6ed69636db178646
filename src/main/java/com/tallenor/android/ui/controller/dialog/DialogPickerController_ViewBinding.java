/*
 * Connects DialogPickerController's list field and its click handlers to the views of its inflated
 * layout. The constructor looks up each view by id and assigns or wires it. unbind undoes every
 * step, so that neither the controller nor the listeners keep the views alive.
 */
package com.tallenor.android.ui.controller.dialog;

import android.view.View;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class DialogPickerController_ViewBinding extends BaseController_ViewBinding {
  private DialogPickerController target;

  private View viewBtnDialogOk;

  private View viewBtnDialogCancel;

  private View viewDialogBackground;

  public DialogPickerController_ViewBinding(final DialogPickerController target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view is not a PlaceHolderView, so a broken
    // layout fails at bind time and not later.
    target.ph = Utils.findRequiredViewAsType(source, R.id.ph, "field 'ph'", PlaceHolderView.class);
    view = Utils.findRequiredView(source, R.id.btnDialogOk, "method 'onOkClicked'");
    viewBtnDialogOk = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot report the picked items
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onOkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDialogCancel, "method 'onCancelClicked'");
    viewBtnDialogCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onCancelClicked();
      }
    });
    // A tap on the dim background behaves the same as Cancel.
    view = Utils.findRequiredView(source, R.id.dialog_background, "method 'onCancelClicked'");
    viewDialogBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    DialogPickerController target = this.target;
    // A second unbind call throws instead of quietly running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ph = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the controller.
    viewBtnDialogOk.setOnClickListener(null);
    viewBtnDialogOk = null;
    viewBtnDialogCancel.setOnClickListener(null);
    viewBtnDialogCancel = null;
    viewDialogBackground.setOnClickListener(null);
    viewDialogBackground = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
