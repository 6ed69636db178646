package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceSetting implements Parcelable {
    /**
     * Each constant carries the lowercase string compared against bonus_type. toString returns
     * that string, not the constant name.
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

    @JsonKey("id")
    @Exposed
    private long id;

    /**
     * Maps the raw bonus_type string to an enum by case-sensitive comparison. Any other value,
     * such as "Cashback" with a capital C, yields null, which callers must handle.
     */
    public final BonusType getBonusType() {
        if (bonusType.equals(BonusType.Discount.toString())) {
            return BonusType.Discount;
        } else if (bonusType.equals(BonusType.Cashback.toString())) {
            return BonusType.Cashback;
        } else {
            return null;
        }
    }
    
    /**
     * Discounts and rewards are kept as strings exactly as received and must be parsed before any
     * arithmetic.
     */
    @JsonKey("basic_discount")
    @Exposed
    public String basicDiscount;

    @JsonKey("first_discount")
    @Exposed
    public String firstDiscount;

    @JsonKey("second_discount")
    @Exposed
    public String secondDiscount;

    @JsonKey("third_discount")
    @Exposed
    public String thirdDiscount;

    @JsonKey("reward_invitations")
    @Exposed
    private String rewardInvitations;

    @JsonKey("reward_guests")
    @Exposed
    public String rewardGuests;

    @JsonKey("reward_cashier")
    @Exposed
    private String rewardCashier;

    @JsonKey("place_id")
    @Exposed
    private long placeId;

    @JsonKey("created_at")
    @Exposed
    private String createdAt;

    @JsonKey("updated_at")
    @Exposed
    private String updatedAt;

    @JsonKey("description")
    @Exposed
    public String description;

    @JsonKey("count_users")
    @Exposed
    public CountUsers countUsers;

    /**
     * Stored as a raw string and only turned into BonusType by getBonusType, so unknown values
     * survive parcelling unchanged.
     */
    @JsonKey("bonus_type")
    @Exposed
    private String bonusType;

    @JsonKey("cashback_amount")
    @Exposed
    public String cashbackAmount;

    public PlaceSetting() {
    }

    /**
     * Order must match writeToParcel. countUsers is a nested Parcelable read with its own class
     * loader and may come back null.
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
        this.countUsers = in.readParcelable(CountUsers.class.getClassLoader());
        this.bonusType = in.readString();
        this.cashbackAmount = in.readString();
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
