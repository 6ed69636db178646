package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The membership link of a place ("pivot"). Place parcels it but reads none of its fields.
 */
public final class Pivot implements Parcelable {

    public Pivot() {
    }

    protected Pivot(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<Pivot> CREATOR = new Creator<Pivot>() {
        @Override
        public Pivot createFromParcel(Parcel in) {
            return new Pivot(in);
        }

        @Override
        public Pivot[] newArray(int size) {
            return new Pivot[size];
        }
    };
}
