/*
 * Lets a category travel in a Bundle between screens while Gson fills its exposed fields from the
 * reply; the image and each product are parcelled through their own Parcelable code.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A menu category of one place with its products.
 */
public final class Catalog implements Parcelable {
    @SerializedName("id")
    @Expose
    public long id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("image")
    @Expose
    public Image image;

    @SerializedName("place_id")
    @Expose
    public long placeId;

    @SerializedName("products")
    @Expose
    public List<Product> products;

    public Catalog() {
    }

    /**
     * Read order must mirror writeToParcel.
     */
    protected Catalog(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        // The class loader of Image is passed so the nested object's class can be found when
        // unparcelling; a null image written by writeParcelable reads back as null.
        this.image = in.readParcelable(Image.class.getClassLoader());
        this.placeId = in.readLong();
        // Uses Product.CREATOR directly, matching writeTypedList, which writes no class names; a
        // null list written there reads back as null.
        this.products = in.createTypedArrayList(Product.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeParcelable(this.image, flags);
        dest.writeLong(this.placeId);
        dest.writeTypedList(this.products);
    }

    public static final Creator<Catalog> CREATOR = new Creator<Catalog>() {
        @Override
        public Catalog createFromParcel(Parcel in) {
            return new Catalog(in);
        }

        @Override
        public Catalog[] newArray(int size) {
            return new Catalog[size];
        }
    };
}
