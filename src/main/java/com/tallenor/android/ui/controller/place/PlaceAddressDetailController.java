/*
 * Shows one branch of a place: its name and extra info, a map with one marker, a phone list, and
 * the working hours for a weekday. initViews reads the branch and the name from the args, fills
 * the text views, prepares the phone list and gives the day radio group a PlaceWorkingDayListener
 * built with this controller. loadContent then checks today's radio button, shows today's hours
 * and adds the phones. The map is initialized in onAttach with this controller as its ready
 * callback, onMapReady places the marker, and onDetach tears the map down. showWorkTimeForDay is
 * public and takes a pair of the Calendar day and a zero-based day index.
 */
package com.tallenor.android.ui.controller.place;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.android.airmapview.AirMapView;
import com.google.android.gms.maps.model.LatLng;
import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.bluelinelabs.conductor.Controller;

import java.util.Calendar;

import unnamed.Branch;
import unnamed.ListDividerDecoration;
import unnamed.MapMarker;
import unnamed.OnMapReadyCallback;
import unnamed.PhoneRow;
import unnamed.PlaceWorkingDayListener;
import unnamed.Schedule;
import unnamed.BranchPhone;
import unnamed.TimeUtils;

public class PlaceAddressDetailController extends BaseController implements OnMapReadyCallback {
    @BindView(R.id.rgDays) RadioGroup rgDays;
    @BindView(R.id.mapPlaceAddressDetail) AirMapView mapView;
    @BindView(R.id.tvPlaceAddressName) TextView tvPlaceAddressName;
    @BindView(R.id.tvPlaceAddressInfo) TextView tvPlaceAddressInfo;
    @BindView(R.id.tvPlaceAddressWorkTime) TextView tvPlaceAddressWorkTime;
    @BindView(R.id.phContacts) PlaceHolderView phContacts;

    /**
     * Branch taken from the args under key_place_address; loadContent, onMapReady and
     * showWorkTimeForDay all read it, so each of them needs it to be non-null.
     */
    private Branch placeAddress;

    public PlaceAddressDetailController() {
        this(null);
    }

    public PlaceAddressDetailController(Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the view when the controller detaches, so the bound fields and the
        // map view survive for the next attach, where onAttach checks isInitialized.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected final void initViews() {
        placeAddress = getArgs().getParcelable("key_place_address");
        String placeName = getArgs().getString("key_place_name_address");
        if (placeAddress == null) {
            goBack();
        }

        setTitle(null)
                .applyStatusBarInset()
                .tintToolbarContent()
                .makeBarsTransparent()
                .showBackButton();

        tvPlaceAddressName.setText(placeName);
        tvPlaceAddressInfo.setText(placeAddress.additionalInfo);

        phContacts.getBuilder()
                .setHasFixedSize(false)
                .setLayoutManager(new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.VERTICAL, false));
        ListDividerDecoration decoration = new ListDividerDecoration(getActivity(), 38);
        phContacts.addItemDecoration(decoration);

        // Checked-state changes on the day group go to a PlaceWorkingDayListener that holds this
        // controller.
        rgDays.setOnCheckedChangeListener(new PlaceWorkingDayListener(this));
    }

    @Override
    protected final void loadContent() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        final int dayNumber = calendar.get(Calendar.DAY_OF_WEEK);
        int dayIndex = 0;
        @IdRes int idRadio = 0;
        // Maps Calendar's DAY_OF_WEEK (Sunday 1 to Saturday 7) to a zero-based index with Sunday
        // as 0, and to that day's radio id. For example, Wednesday is 4, which gives index 3 and
        // rgWednesday. The index is compared with Schedule.dayNumber, and the Calendar value is
        // passed to TimeUtils.
        switch (dayNumber) {
            case Calendar.MONDAY: dayIndex = 1; idRadio = R.id.rgMonday; break;
            case Calendar.TUESDAY: dayIndex = 2; idRadio = R.id.rgTuesday; break;
            case Calendar.WEDNESDAY: dayIndex = 3; idRadio = R.id.rgWednesday; break;
            case Calendar.THURSDAY: dayIndex = 4; idRadio = R.id.rgThursday; break;
            case Calendar.FRIDAY: dayIndex = 5; idRadio = R.id.rgFriday; break;
            case Calendar.SATURDAY: dayIndex = 6; idRadio = R.id.rgSaturday; break;
            case Calendar.SUNDAY: dayIndex = 0; idRadio = R.id.rgSunday; break;
        }
        // check can notify the listener set in initViews, and the hours for today are also set
        // directly on the next line.
        rgDays.check(idRadio);
        showWorkTimeForDay(new Pair<>(dayNumber, dayIndex));

        // One PhoneRow per phone, in the branch's list order.
        for (BranchPhone phone : placeAddress.phones) {
            phContacts.addView(new PhoneRow(phone));
        }
    }

    @Override
    protected final void onAttach(View view) {
        super.onAttach(view);
        // Initializes only when the map does not report itself as initialized, and registers this
        // controller to receive onMapReady.
        if (!mapView.isInitialized()) {
            mapView.setOnMapInitializedListener(this);
            // Requires the host activity to be an AppCompatActivity, because the map is attached
            // through its support fragment manager.
            mapView.initialize(((AppCompatActivity) getActivity()).getSupportFragmentManager());
        }
    }

    @Override
    protected final void onDetach(View view) {
        super.onDetach(view);
        // The null check covers the case where unbinding has already cleared the field.
        if (mapView != null && mapView.isInitialized()) {
            mapView.onDestroyView();
        }
    }

    @Override
    public final void onMapReady() {
        // Builds one marker at the branch's coordinates, titled with its extra info, then animates
        // the camera there at zoom 16.
        LatLng position = new LatLng(placeAddress.latitude,
                placeAddress.longitude);
        MapMarker marker = new MapMarker.Builder()
                .position(position)
                .icon(R.drawable.ic_map_marker)
                .title(placeAddress.additionalInfo)
                .build();
        mapView.addMarker(marker);
        mapView.animateCenterZoom(position, 16);
    }

    /**
     * Picks the schedule whose dayNumber matches day.second, the zero-based index, and passes it
     * together with day.first, the Calendar day, to TimeUtils, which writes into the work-time
     * view.
     */
    public final void showWorkTimeForDay(Pair<Integer, Integer> day) {
        Schedule currentSchedule = null;
        // When a schedule does not match, the loop carries the earlier pick forward, so afterwards
        // currentSchedule is the last matching schedule, or null if none matches. For example,
        // dayNumbers 1, 3, 5 with index 3 leave the schedule whose dayNumber is 3.
        for (Schedule schedule : placeAddress.schedule) {
            if (schedule.dayNumber != day.second) {
                schedule = currentSchedule;
            }
            currentSchedule = schedule;
        }
        TimeUtils.setWorkingHours(currentSchedule, day.first, tvPlaceAddressWorkTime);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_address_detail;
    }
}
