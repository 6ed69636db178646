package unnamed;

import com.tallenor.android.ui.controller.profile.CityPickerController;

public final class CitySearchFunction implements Extractor {
    private final CityPickerController controller;

    public CitySearchFunction(CityPickerController cityPickerController) {
        this.controller = cityPickerController;
    }

    @Override
    public final Object apply(Object obj) {
        // Each query runs on io and is observed on main. An empty result emits the controller's
        // current cities instead.
        return ApiClient.getApi().findCity(((CharSequence) obj).toString()).subscribeOn(SchedulerFactory.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(CityPickerController::checkResponse).flatMap(CityPickerController::toCityList).switchIfEmpty(new CurrentCityEmitter(this.controller));
    }
}
