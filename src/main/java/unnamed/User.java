/*
 * Holds a user's data parsed by Gson from JSON, including a nested City, and passes it between
 * Android components as a Parcelable inside Review. The Parcel constructor and writeToParcel share
 * one order of fourteen values, with city written as a Parcelable between updatedAt and country.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("surname")
    @Expose
    public String surname;

    @SerializedName("sex")
    @Expose
    public String sex;

    /**
     * Held as the raw string from JSON; nothing here parses it as a date.
     */
    @SerializedName("birthday")
    @Expose
    public String birthday;

    @SerializedName("marital_status")
    @Expose
    public String maritalStatus;

    @SerializedName("remember_token")
    @Expose
    private String rememberToken;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * A nested City object that writeToParcel parcels with writeParcelable; a null city stays
     * null.
     */
    @SerializedName("city")
    @Expose
    public City city;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("avatar")
    @Expose
    public String avatar;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * Null until the profile has been filled in.
     */
    @SerializedName("profile")
    @Expose
    public Object profile;

    public User() {
    }

    /**
     * Reads the values in the exact order writeToParcel writes them; inserting a field on one side
     * only would shift every later string.
     */
    protected User(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.surname = in.readString();
        this.sex = in.readString();
        this.birthday = in.readString();
        this.maritalStatus = in.readString();
        this.rememberToken = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        // The City class loader lets readParcelable find City.CREATOR from the class name that
        // writeToParcel stored.
        this.city = in.readParcelable(City.class.getClassLoader());
        this.country = in.readString();
        this.avatar = in.readString();
        this.status = in.readString();
        this.phone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.surname);
        dest.writeString(this.sex);
        dest.writeString(this.birthday);
        dest.writeString(this.maritalStatus);
        dest.writeString(this.rememberToken);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeParcelable(this.city, flags);
        dest.writeString(this.country);
        dest.writeString(this.avatar);
        dest.writeString(this.status);
        dest.writeString(this.phone);
    }

    /**
     * Review reads a User through readParcelable, which looks up this CREATOR.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
