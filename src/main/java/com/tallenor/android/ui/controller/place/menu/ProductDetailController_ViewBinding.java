/*
 * Binds ProductDetailController's eight views and wires btnAddToOrder to addForMoney after the
 * parent binding has run. unbind reverses all of it: it nulls the fields and detaches the click
 * listener before releasing the parent's bindings.
 */
package com.tallenor.android.ui.controller.place.menu;

import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductDetailController_ViewBinding extends BaseController_ViewBinding {
  private ProductDetailController target;

  /**
   * Kept only so unbind can remove the click listener from the button.
   */
  private View viewAddToOrder;

  public ProductDetailController_ViewBinding(final ProductDetailController target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pbProduct, "field 'pb'", FrameLayout.class);
    // No type check is done here, since the field is a plain View.
    target.shadowOverlay = Utils.findRequiredView(source, R.id.shadowOverlay, "field 'shadowOverlay'");
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", SimpleDraweeView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.ph = Utils.findRequiredViewAsType(source, R.id.ph, "field 'ph'", PlaceHolderView.class);
    target.tvOrderAmountPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderAmountPrice, "field 'tvOrderAmountPrice'", TextView.class);
    target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tvProductDescription, "field 'tvProductDescription'", TextView.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'ctl'", CollapsingToolbarLayout.class);
    // The quoted text names the method in the error raised if the button is missing.
    view = Utils.findRequiredView(source, R.id.btnAddToOrder, "method 'addForMoney'");
    viewAddToOrder = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // reset posted by the previous click, so a fast double tap calls addForMoney once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.addForMoney();
      }
    });
  }

  @Override
  public final void unbind() {
    ProductDetailController target = this.target;
    // Unbinding twice fails here, because the target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb = null;
    target.shadowOverlay = null;
    target.ivProductImage = null;
    target.tvProductName = null;
    target.ph = null;
    target.tvOrderAmountPrice = null;
    target.tvProductDescription = null;
    target.ctl = null;

    // Removing the listener stops the button from keeping a reference to the controller through
    // the anonymous class.
    viewAddToOrder.setOnClickListener(null);
    viewAddToOrder = null;

    // The parent's bindings are released only after this class's own bindings are cleared.
    super.unbind();
  }
}
