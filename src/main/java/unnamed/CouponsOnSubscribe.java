/*
 * Turns the coupons refresh spinner on when called and ignores its argument; CouponsOnEvent turns
 * it back off.
 */
package unnamed;

import com.tallenor.android.ui.controller.profile.MyCouponsController;

import io.reactivex.functions.Consumer;

public final class CouponsOnSubscribe implements Consumer<Object> {
	private final MyCouponsController controller;

	@Override
	public final void accept(Object result) {
		this.controller.srlCoupons.setRefreshing(true);
	}

	public CouponsOnSubscribe(MyCouponsController controller) {
		this.controller = controller;
	}
}
