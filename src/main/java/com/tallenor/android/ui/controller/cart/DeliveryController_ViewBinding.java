/*
 * Binds DeliveryController's step container and next button and routes button clicks to
 * onNextClicked, on top of the base toolbar binding. unbind clears both fields and the listener,
 * then calls the base unbind.
 */
package com.tallenor.android.ui.controller.cart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeliveryController_ViewBinding extends BaseController_ViewBinding {
  private DeliveryController target;

  private View nextView;

  public DeliveryController_ViewBinding(final DeliveryController target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.llProgressContainer = Utils.findRequiredViewAsType(source, R.id.llProgressContainer, "field 'llProgressContainer'", LinearLayout.class);
    // One required lookup serves both the field and the click method, and castView then checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    nextView = view;
    // The debouncing listener ignores a second click in the same frame, so onNextClicked runs once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    DeliveryController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llProgressContainer = null;
    target.btnNext = null;

    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
