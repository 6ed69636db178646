/*
 * Connects EditProfileDialogController's title, input and button fields to the views of its
 * layout, and sends button clicks to its handlers. Each lookup fails as soon as the view is bound
 * if an id is missing or has the wrong type. unbind reverses everything: it clears the
 * controller's fields, removes the listeners and lets the base class release its part.
 */
package com.tallenor.android.ui.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class EditProfileDialogController_ViewBinding extends BaseController_ViewBinding {
  /**
   * The controller stays set until unbind. That call nulls it, and the null is how a second unbind
   * is detected.
   */
  private EditProfileDialogController target;

  private View viewBtnDialogCancel;

  private View viewBtnDialogOk;

  private View viewDialogBackground;

  public EditProfileDialogController_ViewBinding(final EditProfileDialogController target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tvDialogTitle, "field 'title'", TextView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.etDialogInput, "field 'input'", EditText.class);
    // The Cancel button is both a field and a click source. It is found once, then cast, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.btnDialogCancel, "field 'cancel' and method 'onCancelClicked'");
    target.cancel = Utils.castView(view, R.id.btnDialogCancel, "field 'cancel'", Button.class);
    viewBtnDialogCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onCancelClicked();
      }
    });
    // The OK button is handled the same way: stored in the ok field and wired to onOkClicked.
    view = Utils.findRequiredView(source, R.id.btnDialogOk, "field 'ok' and method 'onOkClicked'");
    target.ok = Utils.castView(view, R.id.btnDialogOk, "field 'ok'", Button.class);
    viewBtnDialogOk = view;
    // The debouncing listener keeps a quick double tap from sending the edited setting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onOkClicked();
      }
    });
    // A tap on the dimmed background outside the dialog behaves as Cancel.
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
    EditProfileDialogController target = this.target;
    // After a first unbind, another call throws IllegalStateException instead of clearing the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.input = null;
    target.cancel = null;
    target.ok = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back at
    // the controller.
    viewBtnDialogCancel.setOnClickListener(null);
    viewBtnDialogCancel = null;
    viewBtnDialogOk.setOnClickListener(null);
    viewBtnDialogOk = null;
    viewDialogBackground.setOnClickListener(null);
    viewDialogBackground = null;

    // The base class unbinds after this subclass has cleared its own state.
    super.unbind();
  }
}
