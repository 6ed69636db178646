/*
 * Stands in for AirMapView (com.airbnb.android.airmapview), a map renderer that cannot be had: a
 * view that draws no map but keeps what the app puts on it. initialize() makes it ready and tells
 * the listener on the view's thread; markers, centre and zoom are kept, and getMarkers, getCenter and
 * getZoom give them (e.g. to a test).
 */
package com.airbnb.android.airmapview;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.MapMarker;
import unnamed.OnMapReadyCallback;

public class AirMapView extends FrameLayout {
    private final List<MapMarker> markers = new ArrayList<>();
    private OnMapReadyCallback onMapInitializedListener;
    private boolean initialized;
    private LatLng center;
    private int zoom;

    public AirMapView(Context context) {
        super(context);
    }

    public AirMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AirMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setOnMapInitializedListener(OnMapReadyCallback listener) {
        onMapInitializedListener = listener;
    }

    /** Makes the map ready; the listener hears of it once the view's queue gets to it. */
    public void initialize(FragmentManager fragmentManager) {
        initialized = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (initialized && onMapInitializedListener != null) {
                    onMapInitializedListener.onMapReady();
                }
            }
        });
    }

    /** Drops the map: markers go, and it must be initialized again. */
    public void onDestroyView() {
        initialized = false;
        markers.clear();
    }

    public void addMarker(MapMarker marker) {
        markers.add(marker);
    }

    public void animateCenterZoom(LatLng latLng, int zoom) {
        this.center = latLng;
        this.zoom = zoom;
    }

    /** Where the map was last centred (null before), e.g. for a test. */
    public LatLng getCenter() {
        return center;
    }

    /** The zoom the map was last set to. */
    public int getZoom() {
        return zoom;
    }

    /** The markers on the map, in the order they were added. */
    public List<MapMarker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }
}
