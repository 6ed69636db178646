/*
 * Stands in for Google Maps' LatLng (com.google.android.gms.maps.model), part of the map renderer
 * behind AirMapView, which cannot be had here: a point's latitude and longitude, in degrees.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
