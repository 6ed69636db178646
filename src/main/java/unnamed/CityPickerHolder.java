/*
 * Lists one city in a picker and binds its name. A tap passes the city's name and id back to the
 * picker controller, joined into one string.
 */
package unnamed;

import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.tallenor.android.R;
import com.tallenor.android.ui.controller.profile.CityPickerController;

import java.lang.ref.WeakReference;

@Layout(R.layout.item_city_picker)
@NonReusable
public final class CityPickerHolder {
	@View(R.id.tvCityNamePicker)
	private TextView cityView;

	private CityShort city;
	private WeakReference controllerRef;

	public CityPickerHolder(CityShort city, CityPickerController controller) {
		super();
		this.city = city;
		// Held weakly so the row does not keep the picker screen alive; a tap after the picker has
		// been collected is ignored.
		this.controllerRef = new WeakReference(controller);
	}

	@Resolve
	private void onResolve() {
		this.cityView.setText(this.city.name);
	}

	@Click(R.id.layCityRoot)
	private void onCityClicked() {
		if(this.controllerRef != null && this.controllerRef.get() != null) {
			// the selection is passed as "name:id"
			((CityPickerController)this.controllerRef.get()).selectCity(this.city.name + ":" + this.city.id);
		}

	}
}
