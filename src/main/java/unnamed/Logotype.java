package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Same fields and parcel layout as Image, but a separate type with its own CREATOR, so the two are
 * not interchangeable in a typed list.
 */
public final class Logotype implements Parcelable {
    @JsonKey("id")
    @Exposed
    private long id;

    @JsonKey("slug")
    @Exposed
    public String slug;

    @JsonKey("item_id")
    @Exposed
    private long itemId;

    @JsonKey("created_at")
    @Exposed
    private String createdAt;

    @JsonKey("updated_at")
    @Exposed
    private String updatedAt;

    @JsonKey("type")
    @Exposed
    private String type;

    public Logotype() {
    }

    /**
     * Read order must mirror writeToParcel: id, slug, itemId, then the three remaining strings.
     */
    protected Logotype(Parcel in) {
        this.id = in.readLong();
        this.slug = in.readString();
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
        dest.writeString(this.slug);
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
