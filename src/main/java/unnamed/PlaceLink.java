/*
 * Holds a link record for a place, parsed by Gson and passed between Android components as a
 * Parcelable; Place keeps a list of them. Only link is public.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PlaceLink implements Parcelable {
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("link")
    @Expose
    public String link;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("place_id")
    @Expose
    private long placeId;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public PlaceLink() {
    }

    /**
     * Reads id, link, type, placeId and the two timestamps in the order writeToParcel writes them;
     * changing one side alone scrambles the fields.
     */
    protected PlaceLink(Parcel in) {
        this.id = in.readLong();
        this.link = in.readString();
        this.type = in.readString();
        this.placeId = in.readLong();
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
        dest.writeString(this.link);
        dest.writeString(this.type);
        dest.writeLong(this.placeId);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
    }

    /**
     * Place passes this CREATOR to createTypedArrayList to rebuild its links list.
     */
    public static final Creator<PlaceLink> CREATOR = new Creator<PlaceLink>() {
        @Override
        public PlaceLink createFromParcel(Parcel in) {
            return new PlaceLink(in);
        }

        @Override
        public PlaceLink[] newArray(int size) {
            return new PlaceLink[size];
        }
    };
}
