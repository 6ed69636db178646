package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DiscountResponse extends ResponseBase {

    @SerializedName("data")
    @Expose
    public Data data;

    /**
     * baseDiscount is a percent, clientPoints the points balance, and allowedPointsRate the share of
     * an order that may be paid in points (e.g. 0.15).
     */
    public static final class Data {
        @SerializedName("base_discount")
        @Expose
        public double baseDiscount;

        @SerializedName("client_points")
        @Expose
        public double clientPoints;

        @SerializedName("allowed_points_rate")
        @Expose
        public double allowedPointsRate;
    }
}
