/*
 * Holds a menu product as Gson fills it from JSON, and carries it between screens as one
 * Parcelable. writeToParcel writes the scalar fields, then the image as a nested Parcelable, then
 * the variant and option lists; the Parcel constructor, reached through CREATOR, reads them back
 * in that order through Image's class loader and the CREATORs of Variant and ProductOption.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A menu product. variants hold the prices to choose from; options are the add-on groups.
 */
public final class Product implements Parcelable {
    @SerializedName("id")
    @Expose
    public long id;

    @SerializedName("place_id")
    @Expose
    public long placeId;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("image")
    @Expose
    public Image image;

    @SerializedName("variants")
    @Expose
    public List<Variant> variants;

    @SerializedName("options")
    @Expose
    public List<ProductOption> options;

    public Product() {
    }

    /**
     * Read order must mirror writeToParcel.
     */
    protected Product(Parcel in) {
        this.id = in.readLong();
        this.placeId = in.readLong();
        this.name = in.readString();
        this.description = in.readString();
        // The class loader lets readParcelable find Image's CREATOR; an image written as null
        // comes back null.
        this.image = in.readParcelable(Image.class.getClassLoader());
        this.variants = in.createTypedArrayList(Variant.CREATOR);
        this.options = in.createTypedArrayList(ProductOption.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.placeId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeParcelable(this.image, flags);
        // A null list is written as length -1 and comes back null from createTypedArrayList, not
        // as an empty list.
        dest.writeTypedList(this.variants);
        dest.writeTypedList(this.options);
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
