/*
 * Turns each typed city query into a search request and expands the checked results into cities on
 * the main thread. When the search produces no city at all, the controller's current city list is
 * emitted instead.
 */
package unnamed;

import com.tallenor.android.ui.controller.profile.CityPickerController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class CitySearchFunction implements Function {
    private final CityPickerController controller;

    public CitySearchFunction(CityPickerController cityPickerController) {
        this.controller = cityPickerController;
    }

    @Override
    public final Object apply(Object query) {
        // The request runs on the io scheduler and every later step runs on the main thread.
        // switchIfEmpty takes over only when flatMap completes without emitting any item.
        return ApiClient.getApi().findCity(((CharSequence) query).toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(CityPickerController::checkError).flatMap(CityPickerController::extractCities).switchIfEmpty(new CurrentCityEmitter(this.controller));
    }
}
