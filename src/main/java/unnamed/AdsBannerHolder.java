/*
 * Renders one ad banner as a list item. When the list binds it, onResolve loads the ad's first
 * image from the API base URL and shows the ad's name. A tap on the root layout opens an ad detail
 * screen on the controller given to the constructor, and does nothing once that controller has
 * been collected.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.tallenor.android.ui.controller.profile.AdsController;

import java.lang.ref.WeakReference;

@Layout(R.layout.item_ads_banner)
@NonReusable
public final class AdsBannerHolder {
	@View(R.id.ivAdsBanner)
	private SimpleDraweeView imageView;
	@View(R.id.tvAdsTitle)
	private TextView titleView;

	private MediaStory ad;
	/**
	 * Weak so that a row still on screen does not keep the controller alive; each click checks
	 * both the reference and its target.
	 */
	private WeakReference controllerRef;

	@Resolve
	private void onResolve() {
		// semi-transparent black overlay over the banner image
		this.imageView.setColorFilter(1509949440, PorterDuff.Mode.SRC_ATOP);
		// Requires at least one entry in images; the stored url is relative, so it is appended to
		// the API base URL.
		this.imageView.setImageURI(ApiClient.getBaseUrl() + this.ad.images.get(0).url);
		this.titleView.setText(this.ad.name);
	}

	@Click(R.id.layAdsRoot)
	private void onAdsClick() {
		if(this.controllerRef != null && this.controllerRef.get() != null) {
			// The ad travels as a Parcelable under the key "AdsController.ads", so the detail
			// screen reads it by that same key.
			AdsController controller = new AdsController((new BundleBuilder((new Bundle())).putParcelable("AdsController.ads", this.ad)).bundle);
			((BaseController)this.controllerRef.get()).startControllerTransition(controller);
		}

	}

	public AdsBannerHolder(MediaStory ad, BaseController controller) {
		super();
		this.ad = ad;
		this.controllerRef = new WeakReference(controller);
	}
}
