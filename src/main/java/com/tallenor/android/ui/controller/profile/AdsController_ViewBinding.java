/*
 * Connects AdsController's four view fields to the views in its inflated layout and clears them
 * again on unbind. Each lookup is required, so a layout that lacks one of these IDs, or holds a
 * view of another type there, fails with an exception when binding.
 */
package com.tallenor.android.ui.controller.profile;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;

public class AdsController_ViewBinding extends BaseController_ViewBinding {
  private AdsController target;

  public AdsController_ViewBinding(AdsController target, View source) {
    super(target, source);

    this.target = target;

    target.yvpAds = Utils.findRequiredViewAsType(source, R.id.yvpAds, "field 'yvpAds'", YouTubePlayerView.class);
    target.ivAdsBanner = Utils.findRequiredViewAsType(source, R.id.ivAdsBanner, "field 'ivAdsBanner'", SimpleDraweeView.class);
    target.tvAdsTitle = Utils.findRequiredViewAsType(source, R.id.tvAdsTitle, "field 'tvAdsTitle'", TextView.class);
    target.tvAdsText = Utils.findRequiredViewAsType(source, R.id.tvAdsText, "field 'tvAdsText'", TextView.class);
  }

  @Override
  public void unbind() {
    AdsController target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yvpAds = null;
    target.ivAdsBanner = null;
    target.tvAdsTitle = null;
    target.tvAdsText = null;

    super.unbind();
  }
}
