/*
 * Article record decoded by Gson from JSON and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the same fields in the same order, and only that
 * keeps them in step: adding or moving a field means changing both methods together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class Article implements Parcelable {

    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("place_id")
    @Expose
    private long placeId;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("content")
    @Expose
    public String content;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("likes_count")
    @Expose
    public int likesCount;
    @SerializedName("image")
    @Expose
    public List<Image> images = null;
    @SerializedName("is_liked")
    @Expose
    public boolean isLiked;
    @SerializedName("place")
    @Expose
    public Place place;
    @SerializedName("user_photos")
    @Expose
    public ArrayList<String> userPhotos;

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    public Article() {}

    protected Article(Parcel in) {
        id = in.readLong();
        placeId = in.readLong();
        title = in.readString();
        content = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        likesCount = in.readInt();
        // readList fills the list it is given, so a null list written by writeList comes back as
        // an empty list, not null.
        images = new ArrayList<>();
        in.readList(images, Image.class.getClassLoader());
        // isLiked travels as one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        isLiked = in.readByte() != 0;
        // Place must itself be Parcelable; its class loader lets the nested object be rebuilt.
        place = in.readParcelable(Place.class.getClassLoader());
        userPhotos = new ArrayList<>();
        in.readList(userPhotos, String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 means the written content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(placeId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeInt(likesCount);
        dest.writeList(images);
        dest.writeByte((byte) (isLiked ? 1 : 0));
        dest.writeParcelable(place, flags);
        dest.writeList(userPhotos);
    }

}
