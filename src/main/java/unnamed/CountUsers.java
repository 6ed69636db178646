/*
 * Carries the three level counts as ints in a Parcel, written and read in the order first, second,
 * third.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How many members a place has on each level of its bonus programme.
 */
public final class CountUsers implements Parcelable {
    /**
     * Stays 0 when the reply has no first_level key, like the other two counts.
     */
    @SerializedName("first_level")
    @Expose
    public int firstLevel;

    @SerializedName("second_level")
    @Expose
    public int secondLevel;

    @SerializedName("third_level")
    @Expose
    public int thirdLevel;

    public CountUsers() {
    }

    /**
     * The reads must follow writeToParcel's order; all three values are ints, so swapping two
     * would raise no error and just put counts on the wrong level.
     */
    protected CountUsers(Parcel in) {
        this.firstLevel = in.readInt();
        this.secondLevel = in.readInt();
        this.thirdLevel = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.firstLevel);
        dest.writeInt(this.secondLevel);
        dest.writeInt(this.thirdLevel);
    }

    public static final Creator<CountUsers> CREATOR = new Creator<CountUsers>() {
        @Override
        public CountUsers createFromParcel(Parcel in) {
            return new CountUsers(in);
        }

        @Override
        public CountUsers[] newArray(int size) {
            return new CountUsers[size];
        }
    };
}
