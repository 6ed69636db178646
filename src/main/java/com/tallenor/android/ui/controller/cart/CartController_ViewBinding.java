/*
 * Binds CartController's list, bottom panel and total text, and wires the order button to buy,
 * after the base binding has filled the toolbar fields. These lookups are required, so a layout
 * without any of these ids fails at bind time instead of leaving nulls. unbind releases this
 * class's fields and listener before delegating to the base.
 */
package com.tallenor.android.ui.controller.cart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CartController_ViewBinding extends BaseController_ViewBinding {
  private CartController target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View makeOrderView;

  public CartController_ViewBinding(final CartController target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.placeholderCart = Utils.findRequiredViewAsType(source, R.id.phCart, "field 'placeholderCart'", PlaceHolderView.class);
    target.flCartBottomPanel = Utils.findRequiredViewAsType(source, R.id.flCartBottomPanel, "field 'flCartBottomPanel'", FrameLayout.class);
    target.tvCartItemsAmountPrice = Utils.findRequiredViewAsType(source, R.id.tvCartItemsAmountPrice, "field 'tvCartItemsAmountPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnMakeOrder, "method 'buy'");
    makeOrderView = view;
    // DebouncingOnClickListener drops a second click in the same frame, so a double tap cannot
    // push DeliveryController twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.buy();
      }
    });
  }

  @Override
  public final void unbind() {
    CartController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholderCart = null;
    target.flCartBottomPanel = null;
    target.tvCartItemsAmountPrice = null;

    makeOrderView.setOnClickListener(null);
    makeOrderView = null;

    super.unbind();
  }
}
