/*
 * Holds a city record parsed by Gson from JSON and passed between Android components as a
 * Parcelable. Only id and name are public; the other fields stay private and are carried through
 * the Parcel unchanged. The Parcel constructor and writeToParcel must keep the same order of
 * twelve values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City implements Parcelable {
    @SerializedName("id")
    @Expose
    public long id;

    @SerializedName("parent_id")
    @Expose
    private long parentId;

    @SerializedName("left")
    @Expose
    private long left;

    @SerializedName("right")
    @Expose
    private long right;

    @SerializedName("depth")
    @Expose
    private long depth;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("alternames")
    @Expose
    private String alternames;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("level")
    @Expose
    private String level;

    @SerializedName("population")
    @Expose
    private long population;

    /**
     * Coordinates are kept as the strings the JSON gives under the keys "lat" and "long"; nothing
     * here converts them to numbers.
     */
    @SerializedName("lat")
    @Expose
    private String latitude;

    @SerializedName("long")
    @Expose
    private String longitude;

    /**
     * Reads values back in the order writeToParcel wrote them: five longs, four strings, one long,
     * then two strings. Reordering one side alone would put values into the wrong fields.
     */
    protected City(Parcel in) {
        this.id = in.readLong();
        this.parentId = in.readLong();
        this.left = in.readLong();
        this.right = in.readLong();
        this.depth = in.readLong();
        this.name = in.readString();
        this.alternames = in.readString();
        this.country = in.readString();
        this.level = in.readString();
        this.population = in.readLong();
        this.latitude = in.readString();
        this.longitude = in.readString();
    }

    public City() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.parentId);
        dest.writeLong(this.left);
        dest.writeLong(this.right);
        dest.writeLong(this.depth);
        dest.writeString(this.name);
        dest.writeString(this.alternames);
        dest.writeString(this.country);
        dest.writeString(this.level);
        dest.writeLong(this.population);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
