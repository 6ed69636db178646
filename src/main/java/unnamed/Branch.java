/*
 * Branch record with address, phones, schedule and coordinates, filled by Gson and carried as a
 * Parcelable. The Parcel constructor must read exactly the types writeToParcel wrote, in the same
 * order: long, long, two strings, long, typed schedule list, two strings, phone list, two floats.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class Branch implements Parcelable {

    @SerializedName("id")
    @Expose
    private long id;
    /**
     * Filled from the JSON key "city", which must hold a number.
     */
    @SerializedName("city")
    @Expose
    private long cityId;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("additional_info")
    @Expose
    public String additionalInfo;
    @SerializedName("place_id")
    @Expose
    private long placeId;
    /**
     * Gson reads this list from the key spelled "shedule"; the annotation must match that spelling
     * exactly.
     */
    @SerializedName("shedule")
    @Expose
    public List<Schedule> schedule = null;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("phones")
    @Expose
    public List<BranchPhone> phones;
    @SerializedName("lat")
    @Expose
    public float latitude;
    @SerializedName("lng")
    @Expose
    public float longitude;

    public static final Creator<Branch> CREATOR = new Creator<Branch>() {
        @Override
        public Branch createFromParcel(Parcel in) {
            return new Branch(in);
        }

        @Override
        public Branch[] newArray(int size) {
            return new Branch[size];
        }
    };

    public Branch() {}

    protected Branch(Parcel in) {
        id = in.readLong();
        cityId = in.readLong();
        address = in.readString();
        additionalInfo = in.readString();
        placeId = in.readLong();
        // Read as a typed list through Schedule.CREATOR: a null schedule is written as a count of
        // -1 and comes back as null.
        schedule = in.createTypedArrayList(Schedule.CREATOR);
        createdAt = in.readString();
        updatedAt = in.readString();
        // Unlike schedule, phones are read into a fresh list, so a null list comes back empty.
        phones = new ArrayList<>();
        in.readList(phones, BranchPhone.class.getClassLoader());
        latitude = in.readFloat();
        longitude = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(cityId);
        dest.writeString(address);
        dest.writeString(additionalInfo);
        dest.writeLong(placeId);
        dest.writeTypedList(schedule);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeList(phones);
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
    }

}
