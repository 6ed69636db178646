/*
 * Holds one add-on group of a product with its values, filled by Gson from JSON and parcelable so
 * it travels inside Product. writeToParcel writes id, name, the multiple flag and the value list,
 * and the Parcel constructor, reached through CREATOR, reads them in that same order, rebuilding
 * each value through OptionValue.CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An add-on group of a product. multiple == 1 allows several values to be picked, otherwise one.
 */
public final class ProductOption implements Parcelable {
    @SerializedName("id")
    @Expose
    public long id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("multiple")
    @Expose
    public int multiple;

    @SerializedName("options")
    @Expose
    public ArrayList<OptionValue> options;

    public ProductOption() {
    }

    /**
     * Read order must mirror writeToParcel.
     */
    protected ProductOption(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.multiple = in.readInt();
        // createTypedArrayList returns an ArrayList, which fits the field's type; a list written
        // as null comes back null.
        this.options = in.createTypedArrayList(OptionValue.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.multiple);
        dest.writeTypedList(this.options);
    }

    public static final Creator<ProductOption> CREATOR = new Creator<ProductOption>() {
        @Override
        public ProductOption createFromParcel(Parcel in) {
            return new ProductOption(in);
        }

        @Override
        public ProductOption[] newArray(int size) {
            return new ProductOption[size];
        }
    };
}
