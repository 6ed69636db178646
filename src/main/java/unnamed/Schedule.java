/*
 * Holds a start string, an end string and a day number, tied to an address by addressId. It is
 * parsed by Gson and passed between Android components as a Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Schedule implements Parcelable {
    @SerializedName("id")
    @Expose
    private long id;

    /**
     * start and end are kept as the strings the JSON gives; nothing here parses or checks them.
     */
    @SerializedName("start")
    @Expose
    public String start;

    @SerializedName("end")
    @Expose
    public String end;

    /**
     * Unlike the other keys, this one is camelCase ("dayNumber"), so the JSON must use that exact
     * spelling to fill it.
     */
    @SerializedName("dayNumber")
    @Expose
    public long dayNumber;

    @SerializedName("address_id")
    @Expose
    private long addressId;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Reads the seven fields in the order writeToParcel writes them.
     */
    protected Schedule(Parcel in) {
        this.id = in.readLong();
        this.start = in.readString();
        this.end = in.readString();
        this.dayNumber = in.readLong();
        this.addressId = in.readLong();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
    }

    public Schedule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.start);
        dest.writeString(this.end);
        dest.writeLong(this.dayNumber);
        dest.writeLong(this.addressId);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
    }

    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };
}
