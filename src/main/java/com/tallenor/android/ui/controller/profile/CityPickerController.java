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
import unnamed.CityItemView;
import unnamed.CityShort;
import unnamed.CitySearchFunction;
import unnamed.Controller;
import unnamed.EmitterSource;
import unnamed.KeyValue;
import unnamed.ListDividerDecoration;
import unnamed.Observable;
import unnamed.OnLabelsLoadedCallback;
import unnamed.SettingsRowView;
import unnamed.TextChangeObservable;

/**
 * Searches cities as the user types and hands the chosen name back to the target controller.
 */
public class CityPickerController extends BaseController {

    @BindView
    protected PlaceHolderView placeHolderView;
    @BindView
    protected EditText etInput;
    public final List<CityShort> cities = new ArrayList<>();

    /**
     * The bound guarantees the target is both a controller and an OnLabelsLoadedCallback, which
     * the cast in selectCity relies on. The no-arg constructor passes null, and then selecting a
     * city does nothing.
     */
    public <T extends BaseController & OnLabelsLoadedCallback> CityPickerController(T target) {
        setRetainMode(RetainMode.DEFAULT);
        setTargetController((Controller) target);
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
        EditText input = etInput;
        if (input == null) {
            throw new NullPointerException("view == null");
        }
        // Empty text is dropped, so clearing the field keeps the last results. Searching waits for
        // 100 ms without typing. switchMap discards an older query's results once a newer one
        // starts. Errors go to this controller.
        new TextChangeObservable(input)
                .filter(text -> text.length() > 0)
                .debounce(100, TimeUnit.MILLISECONDS)
                .switchMap(new CitySearchFunction(this))
                .subscribe(cities -> {
                    // Each result set replaces the list instead of appending to it.
                    placeHolderView.removeAllViews();
                    for (CityShort city : cities) {
                        placeHolderView.addView(new CityItemView(city, this));
                    }
                }, this);
    }

    public void selectCity(String cityName) {
        Controller target = getTargetController();
        if (target != null) {
            ((OnLabelsLoadedCallback) target).onLabelsLoaded(new KeyValue<>(SettingsRowView.SettingType.CITY, cityName));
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

    public static EmitterSource extractCities(CitiesResponse response) throws Exception {
        return Observable.just(response.data.cities);
    }

    @Override
    protected void onDetachView(View view) {
        // Hides the keyboard opened in loadContent.
        hideKeyboard();
        super.onDetachView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city_picker;
    }
}
