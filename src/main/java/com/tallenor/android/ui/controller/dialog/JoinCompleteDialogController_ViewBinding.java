/*
 * Connects JoinCompleteDialogController's message, logo and button fields to the views of its
 * inflated layout, and sends clicks to its handlers. Each lookup throws when the layout is bound
 * if the id is missing or has the wrong type. OK goes to onOkClicked, while both Cancel and the
 * background go to onCancelClicked. unbind clears every field and listener this constructor set,
 * then hands off to the base class.
 */
package com.tallenor.android.ui.controller.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class JoinCompleteDialogController_ViewBinding extends BaseController_ViewBinding {
  private JoinCompleteDialogController target;

  private View viewBtnDialogCancel;

  private View viewBtnDialogOk;

  private View viewDialogBackground;

  public JoinCompleteDialogController_ViewBinding(final JoinCompleteDialogController target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The message view is found and type-checked before anything else, so a wrong layout fails
    // here.
    target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tvDialogMessage, "field 'tvDialogMessage'", TextView.class);
    // The Cancel button is found once and used both as the btnDialogCancel field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btnDialogCancel, "field 'btnDialogCancel' and method 'onCancelClicked'");
    target.btnDialogCancel = Utils.castView(view, R.id.btnDialogCancel, "field 'btnDialogCancel'", Button.class);
    viewBtnDialogCancel = view;
    // The debouncing listener ignores rapid repeat taps, so goBack is not triggered several times
    // by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDialogOk, "field 'btnDialogOk' and method 'onOkClicked'");
    target.btnDialogOk = Utils.castView(view, R.id.btnDialogOk, "field 'btnDialogOk'", Button.class);
    viewBtnDialogOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clicked) {
        target.onOkClicked();
      }
    });
    // The logo view must be a SimpleDraweeView, because loadContent calls setImageURI on it.
    target.ivPlaceLogo = Utils.findRequiredViewAsType(source, R.id.ivPlaceLogo, "field 'ivPlaceLogo'", SimpleDraweeView.class);
    // A tap on the background closes the dialog just as Cancel does.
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
    JoinCompleteDialogController target = this.target;
    // A second unbind throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so the controller no longer refers
    // to the views.
    target.tvDialogMessage = null;
    target.btnDialogCancel = null;
    target.btnDialogOk = null;
    target.ivPlaceLogo = null;

    // The three listeners are detached before their views are dropped, which breaks the link from
    // the views back to the controller.
    viewBtnDialogCancel.setOnClickListener(null);
    viewBtnDialogCancel = null;
    viewBtnDialogOk.setOnClickListener(null);
    viewBtnDialogOk = null;
    viewDialogBackground.setOnClickListener(null);
    viewDialogBackground = null;

    // The base class unbinds last, after this subclass has cleared everything it set.
    super.unbind();
  }
}
