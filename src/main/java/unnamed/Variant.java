/*
 * Holds one priced variant of a product, filled by Gson from JSON and parcelable so it travels
 * inside Product's variant list. writeToParcel writes id, name, value and price, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A priced variant of a product. value is the price as a number; price is the same amount as the
 * text a cart line shows.
 */
public final class Variant implements Parcelable {
    @SerializedName("id")
    @Expose
    public long id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("value")
    @Expose
    public double value;

    @SerializedName("price")
    @Expose
    public String price;

    public Variant() {
    }

    protected Variant(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.value = in.readDouble();
        // price must stay after value here as in writeToParcel; read in another order, the double
        // and the string would be taken from each other's bytes.
        this.price = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.value);
        dest.writeString(this.price);
    }

    public static final Creator<Variant> CREATOR = new Creator<Variant>() {
        @Override
        public Variant createFromParcel(Parcel in) {
            return new Variant(in);
        }

        @Override
        public Variant[] newArray(int size) {
            return new Variant[size];
        }
    };
}
