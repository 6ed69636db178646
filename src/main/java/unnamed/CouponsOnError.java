package unnamed;

import com.tallenor.android.ui.controller.profile.MyCouponsController;

import io.reactivex.functions.BiConsumer;

/**
 * Hides the coupons spinner on failure; both error arguments are ignored.
 */
public final class CouponsOnError implements BiConsumer<Object, Object> {
	private final MyCouponsController controller;

	@Override
	public final void accept(Object first, Object second) {
		this.controller.srlCoupons.setRefreshing(false);
	}

	public CouponsOnError(MyCouponsController controller) {
		this.controller = controller;
	}
}
