package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import com.tallenor.android.ui.controller.profile.CityPickerController;

final class CurrentCityEmitter implements ObservableSource {
    private final CityPickerController controller;

    CurrentCityEmitter(CityPickerController cityPickerController) {
        this.controller = cityPickerController;
    }

    @Override
    public final void subscribe(Observer valueEmitter) {
        // Emits one value and never completes the stream.
        valueEmitter.onNext(this.controller.cities);
    }
}
