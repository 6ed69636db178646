/*
 * Connects PaymentDetailsController's view fields and click handlers to the inflated layout and
 * undoes that link. The constructor looks up each view by id, casts it and assigns it to the
 * controller's field, then wires the order and return buttons to their methods through debouncing
 * listeners. unbind clears the same fields and listeners, so the controller holds no views
 * afterwards, and it may run only once per binding.
 */
package com.tallenor.android.ui.controller.cart;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PaymentDetailsController_ViewBinding extends BaseController_ViewBinding {
  /**
   * Controller receiving the views; set to null by unbind, which marks this binding as cleared.
   */
  private PaymentDetailsController target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View btnMakeOrderView;

  private View btnReturnToMenuView;

  public PaymentDetailsController_ViewBinding(final PaymentDetailsController target, View source) {
    super(target, source);

    this.target = target;

    // Reused for the two views that also take a click handler.
    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.etSumToPay = Utils.findRequiredViewAsType(source, R.id.etSumToPay, "field 'etSumToPay'", AppCompatEditText.class);
    target.tilSumToPay = Utils.findRequiredViewAsType(source, R.id.tilSumToPay, "field 'tilSumToPay'", TextInputLayout.class);
    target.etBaseDiscount = Utils.findRequiredViewAsType(source, R.id.etBaseDiscount, "field 'etBaseDiscount'", AppCompatEditText.class);
    target.tilBaseDiscount = Utils.findRequiredViewAsType(source, R.id.tilBaseDiscount, "field 'tilBaseDiscount'", TextInputLayout.class);
    target.etClientPoints = Utils.findRequiredViewAsType(source, R.id.etClientPoints, "field 'etClientPoints'", AppCompatEditText.class);
    target.tilClientPoints = Utils.findRequiredViewAsType(source, R.id.tilClientPoints, "field 'tilClientPoints'", TextInputLayout.class);
    target.etAllowedPoints = Utils.findRequiredViewAsType(source, R.id.etAllowedPoints, "field 'etAllowedPoints'", AppCompatEditText.class);
    target.tilAllowedPoints = Utils.findRequiredViewAsType(source, R.id.tilAllowedPoints, "field 'tilAllowedPoints'", TextInputLayout.class);
    target.etPointsPay = Utils.findRequiredViewAsType(source, R.id.etPointsPay, "field 'etPointsPay'", AppCompatEditText.class);
    target.tilPointsPay = Utils.findRequiredViewAsType(source, R.id.tilPointsPay, "field 'tilPointsPay'", TextInputLayout.class);
    target.etTotalDiscount = Utils.findRequiredViewAsType(source, R.id.etTotalDiscount, "field 'etTotalDiscount'", AppCompatEditText.class);
    target.tilTotalDiscount = Utils.findRequiredViewAsType(source, R.id.tilTotalDiscount, "field 'tilTotalDiscount'", TextInputLayout.class);
    target.etTotalPay = Utils.findRequiredViewAsType(source, R.id.etTotalPay, "field 'etTotalPay'", AppCompatEditText.class);
    target.tilTotalPay = Utils.findRequiredViewAsType(source, R.id.tilTotalPay, "field 'tilTotalPay'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnMakeOrder, "field 'btnMakeOrder' and method 'onMakeOrderClicked'");
    target.btnMakeOrder = Utils.castView(view, R.id.btnMakeOrder, "field 'btnMakeOrder'", Button.class);
    btnMakeOrderView = view;
    // The debouncing listener ignores repeat taps until it re-enables itself on a posted callback,
    // so a quick double tap makes a single order call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMakeOrderClicked();
      }
    });
    target.tvOrderAccepted = Utils.findRequiredViewAsType(source, R.id.tvOrderAccepted, "field 'tvOrderAccepted'", TextView.class);
    target.flSuccess = Utils.findRequiredViewAsType(source, R.id.flSuccess, "field 'flSuccess'", FrameLayout.class);
    // The return button has no field in the controller, so it is looked up only to attach its
    // handler.
    view = Utils.findRequiredView(source, R.id.btnReturnToMenu, "method 'onReturnClicked'");
    btnReturnToMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReturnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentDetailsController target = this.target;
    // A second unbind throws, because the target was already released on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSumToPay = null;
    target.tilSumToPay = null;
    target.etBaseDiscount = null;
    target.tilBaseDiscount = null;
    target.etClientPoints = null;
    target.tilClientPoints = null;
    target.etAllowedPoints = null;
    target.tilAllowedPoints = null;
    target.etPointsPay = null;
    target.tilPointsPay = null;
    target.etTotalDiscount = null;
    target.tilTotalDiscount = null;
    target.etTotalPay = null;
    target.tilTotalPay = null;
    target.btnMakeOrder = null;
    target.tvOrderAccepted = null;
    target.flSuccess = null;

    // Removing the listeners stops the views from keeping the controller reachable through the
    // anonymous listener classes.
    btnMakeOrderView.setOnClickListener(null);
    btnMakeOrderView = null;
    btnReturnToMenuView.setOnClickListener(null);
    btnReturnToMenuView = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
