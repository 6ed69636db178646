/*
 * Connects PlaceAddressDetailController's six view fields to the views of its layout and clears
 * them again. The constructor looks up each id in the source view. unbind nulls the same fields
 * and the stored target, then hands on to the base binding.
 */
package com.tallenor.android.ui.controller.place;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.airbnb.android.airmapview.AirMapView;
import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ui.base.BaseController_ViewBinding;

import butterknife.internal.Utils;

public class PlaceAddressDetailController_ViewBinding extends BaseController_ViewBinding {
    /**
     * The controller being bound. It is set to null on unbind, which marks this binding as
     * cleared.
     */
    private PlaceAddressDetailController target;

    public PlaceAddressDetailController_ViewBinding(PlaceAddressDetailController target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted string names the field in that error.
        target.tvPlaceAddressName = Utils.findRequiredViewAsType(source, R.id.tvPlaceAddressName, "field 'tvPlaceAddressName'", TextView.class);
        target.tvPlaceAddressInfo = Utils.findRequiredViewAsType(source, R.id.tvPlaceAddressInfo, "field 'tvPlaceAddressInfo'", TextView.class);
        target.rgDays = Utils.findRequiredViewAsType(source, R.id.rgDays, "field 'rgDays'", RadioGroup.class);
        target.tvPlaceAddressWorkTime = Utils.findRequiredViewAsType(source, R.id.tvPlaceAddressWorkTime, "field 'tvPlaceAddressWorkTime'", TextView.class);
        target.phContacts = Utils.findRequiredViewAsType(source, R.id.phContacts, "field 'phContacts'", PlaceHolderView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapPlaceAddressDetail, "field 'mapView'", AirMapView.class);
    }

    @Override
    public final void unbind() {
        PlaceAddressDetailController target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvPlaceAddressName = null;
        target.tvPlaceAddressInfo = null;
        target.rgDays = null;
        target.tvPlaceAddressWorkTime = null;
        target.phContacts = null;
        target.mapView = null;

        // The base class's bindings are cleared only after this class's own fields.
        super.unbind();
    }
}
