/*
 * Holds a place's bonus and discount settings, parsed by Gson and passed between Android
 * components as a Parcelable inside Place. The bonus type arrives as a raw string and is stored
 * that way. getBonusType turns it into a BonusType on each call, so the Parcel carries only the
 * string. The Parcel constructor and writeToParcel share one order of sixteen values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceSetting implements Parcelable {
    /**
     * Each constant carries a lowercase string, and toString returns that string, which
     * getBonusType compares against the stored value.
     */
    public enum BonusType {
        Cashback("cashback"),
        Discount("discount");

        private String value;

        BonusType(String value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            return this.value;
        }
    }

    @SerializedName("id")
    @Expose
    private long id;

    /**
     * Compares the stored string to each constant's toString using case-sensitive equals.
     * "discount" gives Discount and "cashback" gives Cashback; null or any other text, such as
     * "Cashback", gives null, so callers must handle a null result.
     */
    public final BonusType getBonusType() {
        if (bonusType == null) {
            return null;
        }
        if (bonusType.equals(BonusType.Discount.toString())) {
            return BonusType.Discount;
        } else if (bonusType.equals(BonusType.Cashback.toString())) {
            return BonusType.Cashback;
        } else {
            return null;
        }
    }
    
    /**
     * Discount and reward values are kept as the strings received; nothing here parses them as
     * numbers.
     */
    @SerializedName("basic_discount")
    @Expose
    public String basicDiscount;

    @SerializedName("first_discount")
    @Expose
    public String firstDiscount;

    @SerializedName("second_discount")
    @Expose
    public String secondDiscount;

    @SerializedName("third_discount")
    @Expose
    public String thirdDiscount;

    @SerializedName("reward_invitations")
    @Expose
    private String rewardInvitations;

    @SerializedName("reward_guests")
    @Expose
    public String rewardGuests;

    @SerializedName("reward_cashier")
    @Expose
    private String rewardCashier;

    @SerializedName("place_id")
    @Expose
    private long placeId;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("description")
    @Expose
    public String description;

    /**
     * Parceled with writeParcelable, so CountUsers must itself be Parcelable; a null value stays
     * null through the round trip.
     */
    @SerializedName("count_users")
    @Expose
    public CountUsers countUsers;

    /**
     * The raw value from the "bonus_type" key; it is private, so read it through getBonusType.
     */
    @SerializedName("bonus_type")
    @Expose
    private String bonusType;

    @SerializedName("cashback_amount")
    @Expose
    public String cashbackAmount;

    /**
     * A short name of the bonus, e.g. "скидка 5%".
     */
    @SerializedName("label")
    @Expose
    public String label;

    public PlaceSetting() {
    }

    /**
     * Reads fields in writeToParcel's order, with label last on both sides.
     */
    protected PlaceSetting(Parcel in) {
        this.id = in.readLong();
        this.basicDiscount = in.readString();
        this.firstDiscount = in.readString();
        this.secondDiscount = in.readString();
        this.thirdDiscount = in.readString();
        this.rewardInvitations = in.readString();
        this.rewardGuests = in.readString();
        this.rewardCashier = in.readString();
        this.placeId = in.readLong();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.description = in.readString();
        // The class loader lets readParcelable find the CountUsers CREATOR from the class name
        // that writeParcelable stored.
        this.countUsers = in.readParcelable(CountUsers.class.getClassLoader());
        this.bonusType = in.readString();
        this.cashbackAmount = in.readString();
        this.label = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.basicDiscount);
        dest.writeString(this.firstDiscount);
        dest.writeString(this.secondDiscount);
        dest.writeString(this.thirdDiscount);
        dest.writeString(this.rewardInvitations);
        dest.writeString(this.rewardGuests);
        dest.writeString(this.rewardCashier);
        dest.writeLong(this.placeId);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.description);
        dest.writeParcelable(this.countUsers, flags);
        dest.writeString(this.bonusType);
        dest.writeString(this.cashbackAmount);
        dest.writeString(this.label);
    }

    public static final Creator<PlaceSetting> CREATOR = new Creator<PlaceSetting>() {
        @Override
        public PlaceSetting createFromParcel(Parcel in) {
            return new PlaceSetting(in);
        }

        @Override
        public PlaceSetting[] newArray(int size) {
            return new PlaceSetting[size];
        }
    };
}
