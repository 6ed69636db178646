/*
 * Holds a logotype record parsed by Gson and passed between Android components as a Parcelable;
 * Place keeps a list of them. Its fields and Parcel order match Image, but it has its own CREATOR,
 * so a Logotype list must be read back with Logotype.CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Logotype implements Parcelable {
    @SerializedName("id")
    @Expose
    private long id;

    /**
     * Filled from the JSON key "slug", not from a key named url.
     */
    @SerializedName("slug")
    @Expose
    public String url;

    @SerializedName("item_id")
    @Expose
    private long itemId;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("type")
    @Expose
    private String type;

    public Logotype() {
    }

    /**
     * Reads the six fields in the order writeToParcel writes them.
     */
    protected Logotype(Parcel in) {
        this.id = in.readLong();
        this.url = in.readString();
        this.itemId = in.readLong();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.url);
        dest.writeLong(this.itemId);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.type);
    }

    public static final Creator<Logotype> CREATOR = new Creator<Logotype>() {
        @Override
        public Logotype createFromParcel(Parcel in) {
            return new Logotype(in);
        }

        @Override
        public Logotype[] newArray(int size) {
            return new Logotype[size];
        }
    };
}
