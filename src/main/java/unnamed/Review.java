/*
 * Holds a review of a place, with its author, an optional answer and attached images, parsed by
 * Gson and passed between Android components as a Parcelable inside Place. The Parcel order
 * differs from the declaration order: images are written before user and answer, and the
 * constructor reads them in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Review implements Parcelable {
    @SerializedName("id")
    @Expose
    private long id;

    @SerializedName("comment")
    @Expose
    public String comment;

    @SerializedName("place_id")
    @Expose
    private long placeId;

    @SerializedName("created_at")
    @Expose
    public String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("user_id")
    @Expose
    private long userId;

    @SerializedName("user")
    @Expose
    public User user;

    /**
     * An absent answer stays null, and writeParcelable carries the null through the Parcel.
     */
    @SerializedName("answer")
    @Expose
    public Answer answer;

    @SerializedName("images")
    @Expose
    public List<Image> images = null;

    public Review() {
    }

    protected Review(Parcel in) {
        this.id = in.readLong();
        this.comment = in.readString();
        this.placeId = in.readLong();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.userId = in.readLong();
        // images must be read here, before user and answer, because writeToParcel writes it in
        // that position; reading in declaration order would misread the stream.
        this.images = in.createTypedArrayList(Image.CREATOR);
        this.user = in.readParcelable(User.class.getClassLoader());
        this.answer = in.readParcelable(Answer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.comment);
        dest.writeLong(this.placeId);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeLong(this.userId);
        dest.writeTypedList(this.images);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.answer, flags);
    }

    /**
     * Place passes this CREATOR to createTypedArrayList to rebuild its reviews list.
     */
    public static final Creator<Review> CREATOR = new Creator<Review>() {
        @Override
        public Review createFromParcel(Parcel in) {
            return new Review(in);
        }

        @Override
        public Review[] newArray(int size) {
            return new Review[size];
        }
    };
}
