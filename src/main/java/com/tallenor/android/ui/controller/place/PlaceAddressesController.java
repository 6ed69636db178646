/*
 * Lists every branch of a place in a bottom sheet laid over a map that marks each branch.
 * initViews reads the place name and branch list from the args, sets the title and prepares the
 * sheet's list. loadContent adds one PlaceAddressHolder per branch and sets the sheet's collapsed
 * height. onAttach initializes the map with this controller as its ready callback, and onMapReady
 * adds a marker for every branch and centers on the first.
 */
package com.tallenor.android.ui.controller.place;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.airbnb.android.airmapview.AirMapView;
import com.google.android.gms.maps.model.LatLng;
import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController;
import com.bluelinelabs.conductor.Controller;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlaceAddressHolder;
import unnamed.Branch;
import unnamed.DisplayUtils;
import unnamed.InsetDividerDecoration;
import unnamed.MapMarker;
import unnamed.OnMapReadyCallback;

public class PlaceAddressesController extends BaseController implements OnMapReadyCallback {
    @BindView(R.id.mapPlaceAddresses) AirMapView mapView;
    @BindView(R.id.phBottomSheet) PlaceHolderView phBottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;

    public String placeName;
    /**
     * Branches from the key_place_addresses_list args entry; their order sets both the list order
     * and the marker order.
     */
    private List<Branch> addresses;

    public PlaceAddressesController() {
        this(null);
    }

    public PlaceAddressesController(Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the view across detach, so the map view and the sheet contents
        // persist until the next attach.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected final void initViews() {
        // The null default means a missing name falls into the goBack check below.
        placeName = getArgs().getString("key_place_name", null);
        addresses = getArgs().getParcelableArrayList("key_place_addresses_list");
        if (placeName == null || addresses == null) {
            goBack();
        }

        setTitle(placeName)
                .applyStatusBarInset()
                .setAppBarElevation(0)
                .tintToolbarContent()
                .makeBarsTransparent()
                .showBackButton();

        // Takes the behavior from phBottomSheet's layout params, so the sheet must sit in a
        // CoordinatorLayout with a BottomSheetBehavior set, or from throws.
        bottomSheetBehavior = BottomSheetBehavior.from(phBottomSheet);

        phBottomSheet.getBuilder()
                .setHasFixedSize(false)
                .setLayoutManager(new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.VERTICAL, false));
        InsetDividerDecoration decoration = new InsetDividerDecoration(getActivity(), 16);
        phBottomSheet.addItemDecoration(decoration);
    }

    @Override
    protected final void loadContent() {
        for (Branch address : addresses) {
            // Each holder gets this controller and its own branch.
            phBottomSheet.addView(new PlaceAddressHolder(this, address));
        }

        // PEEK_HEIGHT_AUTO is used for fewer than three branches. Otherwise three and a half 42dp
        // rows are shown: at 2x density that is 84 * 3 + 42 = 294 px, with integer division on the
        // half row.
        int peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO;
        if (addresses.size() >= 3) {
            peekHeight = DisplayUtils.dpToPx(42) * 3 + DisplayUtils.dpToPx(42) / 2;
        }
        bottomSheetBehavior.setPeekHeight(peekHeight);
    }

    @Override
    protected final void onAttach(View view) {
        super.onAttach(view);
        // Initializes the map only if it is not yet initialized, and registers this controller for
        // onMapReady.
        if (!mapView.isInitialized()) {
            mapView.setOnMapInitializedListener(this);
            mapView.initialize(((AppCompatActivity) getActivity()).getSupportFragmentManager());
        }
    }

    @Override
    protected final void onDetach(View view) {
        super.onDetach(view);
        // The null check covers fields already cleared by unbinding.
        if (mapView != null && mapView.isInitialized()) {
            mapView.onDestroyView();
        }
    }

    @Override
    public final void onMapReady() {
        // Builds every marker first, adds them all, then centers at zoom 16 on the first branch.
        List<MapMarker> markers = new ArrayList<>();
        for (Branch address : addresses) {
            markers.add(new MapMarker.Builder()
                    .position(new LatLng(address.latitude, address.longitude))
                    .title(address.additionalInfo)
                    .icon(R.drawable.ic_map_marker)
                    .build());
        }

        for (MapMarker marker : markers) {
            mapView.addMarker(marker);
        }
        // get(0) needs at least one branch; an empty list throws IndexOutOfBoundsException here.
        mapView.animateCenterZoom(markers.get(0).position.latLng, 16);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_place_addresses;
    }
}
