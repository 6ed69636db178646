/*
 * Fallback source that hands a subscriber the controller's cities list as one item.
 */
package unnamed;

import com.tallenor.android.ui.controller.profile.CityPickerController;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

final class CurrentCityEmitter implements ObservableSource {
    private final CityPickerController controller;

    CurrentCityEmitter(CityPickerController cityPickerController) {
        this.controller = cityPickerController;
    }

    @Override
    public final void subscribe(Observer observer) {
        // The field is read on each subscribe, so the list in place at that moment is the one
        // emitted.
        observer.onNext(this.controller.cities);
    }
}
