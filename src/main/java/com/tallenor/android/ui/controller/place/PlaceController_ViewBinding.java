/*
 * Wires the views of a PlaceController's layout into its fields and clears them again. The
 * constructor lets the base binding bind its own views first, then looks up each of the place
 * screen's views by id in source. unbind drops the held target, nulls every field the constructor
 * set, and hands over to the base binding last. A binding can be unbound only once.
 */
package com.tallenor.android.ui.controller.place;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;

public class PlaceController_ViewBinding extends BaseController_ViewBinding {
  /**
   * Held only between construction and unbind and null afterwards, which is how a repeated unbind
   * is detected.
   */
  private PlaceController target;

  public PlaceController_ViewBinding(PlaceController target, View source) {
    super(target, source);
    this.target = target;
    
    // Butter Knife's required lookups throw when source has no view with the id, so a layout
    // missing any of these ids fails at bind time rather than later. pb and fakeToolbar are kept
    // as plain View, and the other views are also cast to the class given.
    target.pb = Utils.findRequiredView(source, R.id.flPb, "field 'pb'");
    target.headerImagesContainer = Utils.findRequiredViewAsType(source, R.id.flHeaderImagesContainer, "field 'headerImagesContainer'", FrameLayout.class);
    target.vpHeaderImages = Utils.findRequiredViewAsType(source, R.id.vpHeaderImages, "field 'vpHeaderImages'", ViewPager.class);
    target.vpi = Utils.findRequiredViewAsType(source, R.id.vpi, "field 'vpi'", ViewPagerIndicator.class);
    target.fakeToolbar = Utils.findRequiredView(source, R.id.fakeToolbar, "field 'fakeToolbar'");
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tvPlaceName, "field 'tvPlaceName'", TextView.class);
    target.tvPlaceType = Utils.findRequiredViewAsType(source, R.id.tvPlaceType, "field 'tvPlaceType'", TextView.class);
    target.llSitesRoot = Utils.findRequiredViewAsType(source, R.id.llSitesRoot, "field 'llSitesRoot'", LinearLayout.class);
    target.ivVk = Utils.findRequiredViewAsType(source, R.id.ivVk, "field 'ivVk'", ImageView.class);
    target.ivTg = Utils.findRequiredViewAsType(source, R.id.ivTg, "field 'ivTg'", ImageView.class);
    target.ivVb = Utils.findRequiredViewAsType(source, R.id.ivVb, "field 'ivVb'", ImageView.class);
    target.ivFb = Utils.findRequiredViewAsType(source, R.id.ivFb, "field 'ivFb'", ImageView.class);
    target.ivInst = Utils.findRequiredViewAsType(source, R.id.ivInst, "field 'ivInst'", ImageView.class);
    target.tvPlaceSite = Utils.findRequiredViewAsType(source, R.id.tvPlaceSite, "field 'tvPlaceSite'", TextView.class);
    // The field and id names differ here. The quoted string names the field, and it is what the
    // error message shows if the id is missing.
    target.tvPlaceDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvPlaceDiscount'", TextView.class);
    target.tvPlacePoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPlacePoints'", TextView.class);
  }

  @Override
  public final void unbind() {
    PlaceController target = this.target;
    // A second unbind on the same binding lands here, because the next line has already cleared
    // target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the controller no longer keeps these views reachable once the
    // binding is released.
    target.pb = null;
    target.headerImagesContainer = null;
    target.vpHeaderImages = null;
    target.vpi = null;
    target.fakeToolbar = null;
    target.tabs = null;
    target.vp = null;
    target.tvPlaceName = null;
    target.tvPlaceType = null;
    target.llSitesRoot = null;
    target.ivVk = null;
    target.ivTg = null;
    target.ivVb = null;
    target.ivFb = null;
    target.ivInst = null;
    target.tvPlaceSite = null;
    target.tvPlaceDiscount = null;
    target.tvPlacePoints = null;

    // Base fields are cleared last, mirroring the constructor, where the base binds first.
    super.unbind();
  }
}
