package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A link attached to a place through placeId. The parcel layout is a long, two strings, a long,
 * then two strings.
 */
public final class PlaceLink implements Parcelable {
    @JsonKey("id")
    @Exposed
    private long id;

    @JsonKey("link")
    @Exposed
    public String link;

    @JsonKey("type")
    @Exposed
    private String type;

    @JsonKey("place_id")
    @Exposed
    private long placeId;

    @JsonKey("created_at")
    @Exposed
    private String createdAt;

    @JsonKey("updated_at")
    @Exposed
    private String updatedAt;

    public PlaceLink() {
    }

    /**
     * Read order must match writeToParcel. Swapping a long and a string would misread every field
     * after it.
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
