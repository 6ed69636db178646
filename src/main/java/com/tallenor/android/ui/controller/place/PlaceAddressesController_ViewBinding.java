/*
 * Binds PlaceAddressesController's map and bottom-sheet list fields to its layout and clears them
 * on unbind; calling unbind again throws IllegalStateException.
 */
package com.tallenor.android.ui.controller.place;

import android.view.View;

import com.airbnb.android.airmapview.AirMapView;
import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;

public class PlaceAddressesController_ViewBinding extends BaseController_ViewBinding {
    private PlaceAddressesController target;

    public PlaceAddressesController_ViewBinding(PlaceAddressesController target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws when the id is absent or the view has a different class.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapPlaceAddresses, "field 'mapView'", AirMapView.class);
        target.phBottomSheet = Utils.findRequiredViewAsType(source, R.id.phBottomSheet, "field 'phBottomSheet'", PlaceHolderView.class);
    }

    @Override
    public final void unbind() {
        PlaceAddressesController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first marks the binding as spent before the fields are nulled.
        this.target = null;

        target.mapView = null;
        target.phBottomSheet = null;

        super.unbind();
    }
}
