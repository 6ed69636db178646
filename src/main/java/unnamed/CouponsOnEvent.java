package unnamed;

import com.tallenor.android.ui.controller.profile.MyCouponsController;

import io.reactivex.functions.BiConsumer;

/**
 * Hides the coupons spinner once the request ends, with or without an error; both arguments are
 * ignored.
 */
public final class CouponsOnEvent implements BiConsumer<Object, Object> {
	private final MyCouponsController controller;

	@Override
	public final void accept(Object first, Object second) {
		this.controller.srlCoupons.setRefreshing(false);
	}

	public CouponsOnEvent(MyCouponsController controller) {
		this.controller = controller;
	}
}
