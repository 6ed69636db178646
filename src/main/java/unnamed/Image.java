/*
 * Holds an image record parsed by Gson and passed between Android components as a Parcelable;
 * Place, Review and Answer carry lists of it. The Parcel constructor and writeToParcel keep one
 * field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image implements Parcelable {
    @SerializedName("id")
    @Expose
    private long id;

    /**
     * The value of the JSON key "slug" is stored in this field named url.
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

    public Image() {
    }

    protected Image(Parcel in) {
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

    /**
     * Place, Review and Answer pass this CREATOR to createTypedArrayList to rebuild their image
     * lists.
     */
    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
