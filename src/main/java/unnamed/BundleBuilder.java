/*
 * Wraps a Bundle the caller supplies and writes into it directly, so the caller's Bundle and the
 * bundle field are the same object; each put returns this so calls can chain.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Fills a controller's arguments in one chain; the filled Bundle is read from the bundle field.
 */
public class BundleBuilder {

    public final Bundle bundle;

    /**
     * The Bundle must not be null, since every put calls it without a check.
     */
    public BundleBuilder(Bundle bundle) {
        this.bundle = bundle;
    }

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder putLong(String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleBuilder putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public BundleBuilder putParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    /**
     * Stored as a parcelable ArrayList, so it is read back with getParcelableArrayList under the
     * same key.
     */
    public BundleBuilder putParcelableList(String key, ArrayList<? extends Parcelable> value) {
        bundle.putParcelableArrayList(key, value);
        return this;
    }
}
