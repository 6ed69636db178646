package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A like on a place. Place parcels the list but reads none of its fields.
 */
public final class Like implements Parcelable {

    public Like() {
    }

    protected Like(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<Like> CREATOR = new Creator<Like>() {
        @Override
        public Like createFromParcel(Parcel in) {
            return new Like(in);
        }

        @Override
        public Like[] newArray(int size) {
            return new Like[size];
        }
    };
}
