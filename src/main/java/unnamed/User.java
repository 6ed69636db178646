package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * User profile. city is a nested Parcelable City, while country is only a string.
 */
public class User implements Parcelable {
    @JsonKey("id")
    @Exposed
    private long id;

    @JsonKey("name")
    @Exposed
    public String name;

    @JsonKey("surname")
    @Exposed
    public String surname;

    @JsonKey("sex")
    @Exposed
    public String sex;

    @JsonKey("birthday")
    @Exposed
    public String birthday;

    @JsonKey("marital_status")
    @Exposed
    public String maritalStatus;

    @JsonKey("remember_token")
    @Exposed
    private String rememberToken;

    @JsonKey("created_at")
    @Exposed
    private String createdAt;

    @JsonKey("updated_at")
    @Exposed
    private String updatedAt;

    @JsonKey("city")
    @Exposed
    public City city;

    @JsonKey("country")
    @Exposed
    private String country;

    @JsonKey("avatar")
    @Exposed
    public String avatar;

    @JsonKey("status")
    @Exposed
    private String status;

    @JsonKey("phone")
    @Exposed
    private String phone;

    public User() {
    }

    /**
     * Order must match writeToParcel: id, eight strings, the nested city, then four strings. A
     * null city is read back as null.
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
        // City's own class loader is passed so its CREATOR can be found when unparcelling.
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
        // The nested City sits in the middle of the string sequence. Moving it here requires
        // moving the read in the constructor too.
        dest.writeParcelable(this.city, flags);
        dest.writeString(this.country);
        dest.writeString(this.avatar);
        dest.writeString(this.status);
        dest.writeString(this.phone);
    }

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
