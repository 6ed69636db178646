/*
 * Shows one branch address in a bottom-sheet list. A tap opens that branch's detail screen,
 * passing the branch and the place name, which is read from the addresses controller at click
 * time. The controller is held weakly, and a tap is ignored once it has been collected.
 */
package unnamed;

import android.os.Bundle;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.place.PlaceAddressDetailController;
import com.tallenor.android.ui.controller.place.PlaceAddressesController;

import java.lang.ref.WeakReference;

@Layout(R.layout.item_bottom_sheet_address)
@NonReusable
public final class PlaceAddressHolder {
	@View(R.id.tvPlaceAddressBottomSheet)
	private TextView addressView;

	private WeakReference controllerRef;
	private Branch address;

	@Resolve
	private void onResolve() {
		this.addressView.setText(this.address.address);
	}

	@Click(R.id.acvPlaceAddress)
	private void onAddressClick() {
		if(this.controllerRef != null && this.controllerRef.get() != null) {
			PlaceAddressesController controller = (PlaceAddressesController)this.controllerRef.get();
			Bundle bundle = new Bundle();
			// The branch goes in as a Parcelable under "key_place_address", and the place name as
			// a string under "key_place_name_address"; the detail controller reads them by these
			// keys.
			bundle.putParcelable("key_place_address", address);
			bundle.putString("key_place_name_address", controller.placeName);
			// BundleBuilder only wraps the bundle filled above and adds nothing to it.
			PlaceAddressDetailController addressDetailController = new PlaceAddressDetailController((new BundleBuilder(bundle)).bundle);
			controller.startControllerTransition(addressDetailController);
		}

	}

	public PlaceAddressHolder(PlaceAddressesController controller, Branch address) {
		super();
		this.controllerRef = new WeakReference(controller);
		this.address = address;
	}
}
