/*
 * Holds an address as four final strings and moves it between screens through a Parcel; since it
 * cannot be changed, a new address needs a new instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The delivery address entered before payment; its fields are sent with the order under the same
 * names.
 */
public final class DeliveryData implements Parcelable {
    public final String city;
    public final String street;
    public final String house;
    public final String apartment;

    /**
     * No argument is checked, so any field may be null; writeString and readString carry null
     * through the Parcel.
     */
    public DeliveryData(String city, String street, String house, String apartment) {
        this.city = city;
        this.street = street;
        this.house = house;
        this.apartment = apartment;
    }

    protected DeliveryData(Parcel in) {
        // Java evaluates the arguments left to right, so the four reads fill city, street, house
        // and apartment in the order writeToParcel wrote them.
        this(in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city);
        dest.writeString(this.street);
        dest.writeString(this.house);
        dest.writeString(this.apartment);
    }

    public static final Creator<DeliveryData> CREATOR = new Creator<DeliveryData>() {
        @Override
        public DeliveryData createFromParcel(Parcel in) {
            return new DeliveryData(in);
        }

        @Override
        public DeliveryData[] newArray(int size) {
            return new DeliveryData[size];
        }
    };
}
