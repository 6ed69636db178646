/*
 * Stands in for AirMapView's OnMapInitializedListener (com.airbnb.android.airmapview.listeners), a
 * map renderer that cannot be had, under the name the app calls it by: told when the map is ready
 * for markers.
 */
package unnamed;

public interface OnMapReadyCallback {
    void onMapReady();
}
