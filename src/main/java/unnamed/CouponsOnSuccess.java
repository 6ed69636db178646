/*
 * Rebuilds the coupons list from a promotion list response. It clears the list first, then adds
 * one CouponHolder per promotion, or a single empty-state message when the response has none.
 * Clearing first means each refresh replaces the rows instead of adding to them.
 */
package unnamed;

import com.tallenor.android.App;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.profile.MyCouponsController;

import java.util.Iterator;

import io.reactivex.functions.Consumer;

public final class CouponsOnSuccess implements Consumer<Object> {
	private final MyCouponsController controller;

	@Override
	public final void accept(Object result) {
		PromotionListResponse response = (PromotionListResponse)result;
		controller.phCoupons.removeAllViews();
		if(response.data.size() > 0) {
			Iterator iterator = response.data.iterator();

			while(iterator.hasNext()) {
				Promotion promotion = (Promotion)iterator.next();
				CouponHolder holder = new CouponHolder(promotion, controller);
				controller.phCoupons.addView(holder);
			}
		} else {
			controller.phCoupons.addView(new EmptyTextHolder(App.getInstance().getString(R.string.no_coupons)));
		}

	}

	public CouponsOnSuccess(MyCouponsController controller) {
		this.controller = controller;
	}
}
