package unnamed;

import com.tallenor.android.ui.controller.profile.CityPickerController;

final class CurrentCityEmitter implements EmitterSource {
    private final CityPickerController controller;

    CurrentCityEmitter(CityPickerController cityPickerController) {
        this.controller = cityPickerController;
    }

    @Override
    public final void subscribe(ValueEmitter valueEmitter) {
        // Emits one value and never completes the stream.
        valueEmitter.onNext(this.controller.cities);
    }
}
