/*
 * Holds one option value as Gson fills it from JSON, and carries it between components as a
 * Parcelable: writeToParcel writes id, name and value, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One value of a product option; value is the price it adds.
 */
public final class OptionValue implements Parcelable {
    @SerializedName("id")
    @Expose
    public long id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("value")
    @Expose
    public double value;

    public OptionValue() {
    }

    protected OptionValue(Parcel in) {
        // Reads must follow the write order (long, string, double); a swapped pair shifts every
        // later read.
        this.id = in.readLong();
        this.name = in.readString();
        this.value = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.value);
    }

    public static final Creator<OptionValue> CREATOR = new Creator<OptionValue>() {
        @Override
        public OptionValue createFromParcel(Parcel in) {
            return new OptionValue(in);
        }

        @Override
        public OptionValue[] newArray(int size) {
            return new OptionValue[size];
        }
    };
}
