/*
 * Promotion record with prices, validity date and time, an image, its place and a numeric code,
 * decoded by Gson and passed as a Parcelable. The Parcel constructor and writeToParcel share one
 * fixed order of thirteen values, so each added field must go into both at the same position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Promotion implements Parcelable {

    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("place_id")
    @Expose
    private long placeId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("description")
    @Expose
    public String description;
    /**
     * Prices are stored as sent, as plain longs, with no conversion here.
     */
    @SerializedName("price")
    @Expose
    public long price;
    @SerializedName("discount_price")
    @Expose
    public long discountPrice;
    /**
     * Validity date and time arrive as two separate raw strings and stay unparsed.
     */
    @SerializedName("valid_to_date")
    @Expose
    public String validToDate;
    @SerializedName("valid_to_time")
    @Expose
    public String validToTime;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("image")
    @Expose
    public Image image;
    @SerializedName("place")
    @Expose
    public Place place;
    @SerializedName("code")
    @Expose
    public long code;

    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel in) {
            return new Promotion(in);
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };

    public Promotion() {}

    protected Promotion(Parcel in) {
        id = in.readLong();
        placeId = in.readLong();
        name = in.readString();
        description = in.readString();
        price = in.readLong();
        discountPrice = in.readLong();
        validToDate = in.readString();
        validToTime = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        // Image and Place must be Parcelable; readParcelable rebuilds them with their class
        // loaders, and a null written by writeParcelable reads back as null.
        image = in.readParcelable(Image.class.getClassLoader());
        place = in.readParcelable(Place.class.getClassLoader());
        // code is read last because writeToParcel writes it last.
        code = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(placeId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeLong(price);
        dest.writeLong(discountPrice);
        dest.writeString(validToDate);
        dest.writeString(validToTime);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeParcelable(image, flags);
        dest.writeParcelable(place, flags);
        dest.writeLong(this.code);
    }

}
