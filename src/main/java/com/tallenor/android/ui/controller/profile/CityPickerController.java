package com.tallenor.android.ui.controller.profile;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.CitiesResponse;
import unnamed.CityPickerHolder;
import unnamed.CityShort;
import unnamed.CitySearchFunction;
import com.bluelinelabs.conductor.Controller;
import io.reactivex.ObservableSource;
import android.support.v4.util.Pair;
import unnamed.ListDividerDecoration;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import unnamed.OnSettingEditedCallback;
import unnamed.SettingsRowView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.bluelinelabs.conductor.rxlifecycle2.RxControllerLifecycle;

/**
 * Searches cities as the user types and hands the chosen name back to the target controller.
 */
public class CityPickerController extends BaseController {

    @BindView(R.id.phCityPredictions)
    protected PlaceHolderView placeHolderView;
    @BindView(R.id.etCityInput)
    protected EditText etInput;
    public final List<CityShort> cities = new ArrayList<>();

    /**
     * The bound guarantees the target is both a controller and an OnSettingEditedCallback, which
     * the cast in selectCity relies on. The no-arg constructor passes null, and then selecting a
     * city does nothing.
     */
    public <T extends BaseController & OnSettingEditedCallback> CityPickerController(T target) {
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        setTargetController(target);
    }

    public CityPickerController() {
        this(null);
    }

    @Override
    protected void initViews() {
        setTitleRes(R.string.city_pick)
                .showBackButton();
        placeHolderView.getBuilder()
                .setHasFixedSize(false)
                .setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        placeHolderView.addItemDecoration(new ListDividerDecoration(getActivity(), 0));
    }

    @Override
    protected void loadContent() {
        showKeyboard(etInput);
        // Empty text is dropped, so clearing the field keeps the last results. Searching waits for
        // 100 ms without typing. switchMap discards an older query's results once a newer one
        // starts. Errors go to this controller.
        // The search ends when the view is destroyed.
        RxTextView.textChanges(etInput)
                .filter(text -> text.length() > 0)
                .debounce(100, TimeUnit.MILLISECONDS)
                .switchMap((Function<CharSequence, Observable<List<CityShort>>>) new CitySearchFunction(this))
                .compose(RxControllerLifecycle.bindController(lifecycleProvider))
                .subscribe(foundCities -> {
                    // Each result set replaces the list instead of appending to it.
                    placeHolderView.removeAllViews();
                    for (CityShort city : foundCities) {
                        placeHolderView.addView(new CityPickerHolder(city, this));
                    }
                }, this);
    }

    public void selectCity(String cityName) {
        Controller target = getTargetController();
        if (target != null) {
            ((OnSettingEditedCallback) target).onSettingEdited(new Pair<>(SettingsRowView.SettingType.CITY, cityName));
            goBack();
        }
    }

    /**
     * Turns an error response into an exception so it reaches the error path instead of emitting
     * cities.
     */
    public static void checkError(CitiesResponse response) throws Exception {
        if (response.hasError()) {
            throw new Exception(response.getErrorMessage());
        }
    }

    public static ObservableSource<List<CityShort>> extractCities(CitiesResponse response) throws Exception {
        return Observable.just(response.data.cities);
    }

    @Override
    protected void onDetach(View view) {
        // Hides the keyboard opened in loadContent.
        hideKeyboard();
        super.onDetach(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city_picker;
    }
}
