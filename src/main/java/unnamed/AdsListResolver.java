/*
 * Builds a horizontal strip of ad banners as a single list item. On bind it sets up a fixed-size
 * horizontal list with a drawable divider between cards, then adds one AdsBannerHolder per ad.
 * Every banner gets the same controller. The ads list is only read when the item resolves, not
 * when it is constructed.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;

import java.lang.ref.WeakReference;
import java.util.List;

@Layout(R.layout.item_ads_container)
@NonReusable
public final class AdsListResolver {
	@View(R.id.ph)
	private PlaceHolderView placeHolderView;

	private List<MediaStory> ads;
	private WeakReference controllerRef;

	@Resolve
	private void onResolve() {
		Activity activity;
		// The controller must still be reachable when the strip binds, because its activity is
		// read here directly. The layout manager gets the activity's application context, or null
		// when the controller currently has no activity.
		this.placeHolderView.getBuilder().setHasFixedSize(true)
			.setLayoutManager(new LinearLayoutManager((activity = ((BaseController)this.controllerRef.get()).getActivity()) != null
				? activity.getApplicationContext() : null, LinearLayoutManager.HORIZONTAL, false));
		DividerItemDecoration divider = new DividerItemDecoration(this.placeHolderView.getContext(), 
			LinearLayoutManager.HORIZONTAL);
		// The divider drawable sets the look and size of the gap between banners; the application
		// instance serves as context for loading it.
		Drawable drawable = ContextCompat.getDrawable(App.getInstance(), R.drawable.ads_divider);
		divider.setDrawable(drawable);
		this.placeHolderView.addItemDecoration(divider);
		for(MediaStory ad : this.ads) {
			// Each banner wraps this controller in its own weak reference, so the strip and its
			// banners never keep the controller alive.
			this.placeHolderView.addView(new AdsBannerHolder(ad, (BaseController)this.controllerRef.get()));
		}
	}

	public AdsListResolver(BaseController controller, List<MediaStory> ads) {
		super();
		this.ads = ads;
		this.controllerRef = new WeakReference(controller);
	}
}
