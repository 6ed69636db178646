/*
 * Holds a phone entry parsed by Gson from JSON and passed between Android components as a
 * Parcelable. The Parcel constructor reads the five fields in the same order that writeToParcel
 * writes them, so a new field must go at the same position in both.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A phone linked to an address by addressId. number is a string, so its values need not be
 * numeric.
 */
public class BranchPhone implements Parcelable {
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("number")
    @Expose
    public String number;

    @SerializedName("address_id")
    @Expose
    private long addressId;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public BranchPhone() {
    }

    /**
     * A null string written by writeString reads back as null, so a missing number stays null
     * through the round trip.
     */
    protected BranchPhone(Parcel in) {
        this.id = in.readLong();
        this.number = in.readString();
        this.addressId = in.readLong();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.number);
        dest.writeLong(this.addressId);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
    }

    public static final Creator<BranchPhone> CREATOR = new Creator<BranchPhone>() {
        @Override
        public BranchPhone createFromParcel(Parcel in) {
            return new BranchPhone(in);
        }

        @Override
        public BranchPhone[] newArray(int size) {
            return new BranchPhone[size];
        }
    };
}
