package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tag of a place. Place parcels the list but reads none of its fields.
 */
public final class Tag implements Parcelable {

    public Tag() {
    }

    protected Tag(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
