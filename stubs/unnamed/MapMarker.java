/*
 * Stands in for AirMapView's AirMapMarker (com.airbnb.android.airmapview), a map renderer that
 * cannot be had, under the names the app calls it by: a marker's place (position.latLng), title and
 * icon, made with MapMarker.Builder.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class MapMarker {
    public final MarkerOptions position;

    MapMarker(MarkerOptions options) {
        this.position = options;
    }

    /** What a marker shows, and where. */
    public static class MarkerOptions {
        public LatLng latLng;
        public String title;
        /** A drawable resource id; 0 for the default icon. */
        public int iconId;
    }

    public static class Builder {
        private final MarkerOptions options = new MarkerOptions();

        public Builder position(LatLng latLng) {
            options.latLng = latLng;
            return this;
        }

        public Builder title(String title) {
            options.title = title;
            return this;
        }

        public Builder icon(int iconId) {
            options.iconId = iconId;
            return this;
        }

        public MapMarker build() {
            return new MapMarker(options);
        }
    }
}
