/*
 * Holds an answer to a review as parsed by Gson from JSON, and lets it travel between Android
 * components as a Parcelable. Gson fills the fields by the keys in @SerializedName. writeToParcel
 * and the Parcel constructor copy the fields in one fixed order with the Image list last, so the
 * two must be changed together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Answer implements Parcelable {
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

    @SerializedName("review_id")
    @Expose
    private long reviewId;

    @SerializedName("place_image")
    @Expose
    public List<Image> placeImages;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value into the wrong field.
     */
    protected Answer(Parcel in) {
        this.id = in.readLong();
        this.comment = in.readString();
        this.placeId = in.readLong();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.userId = in.readLong();
        this.reviewId = in.readLong();
        this.placeImages = in.createTypedArrayList(Image.CREATOR);
    }

    /**
     * No-argument constructor used by Gson and by callers that fill the public fields by hand.
     */
    public Answer() {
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
        dest.writeLong(this.reviewId);
        // writeTypedList writes each Image through Image.writeToParcel. A null list is written as
        // a null marker, and createTypedArrayList turns it back into null.
        dest.writeTypedList(placeImages);
    }

    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };
}
