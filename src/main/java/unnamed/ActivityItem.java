/*
 * Maps the server's activity type text onto a fixed enum: Gson fills the three fields from one
 * activity record, and getType compares the raw type string with each constant's label.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ActivityItem {

    public enum ActivityType {
        ENTER("enter"),
        ORDER("order"),
        CASHBACK("cashback");

        /**
         * Exact text the server uses for this kind; toString returns it and getType matches
         * against it.
         */
        private String label;

        ActivityType(String label) {
            this.label = label;
        }

        @Override
        public final String toString() {
            return label;
        }
    }

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("text")
    @Expose
    public String text;
    @SerializedName("created_at")
    @Expose
    public String createdAt;

    /**
     * Matching is case-sensitive: "order" gives ORDER, while "Order" or any unlisted value gives
     * null, so callers must handle a null result.
     */
    public final ActivityType getType() {
        ActivityType activityType = null;

        if (type.equals(ActivityType.ENTER.toString())) {
            activityType = ActivityType.ENTER;
        } else if (type.equals(ActivityType.ORDER.toString())) {
            activityType = ActivityType.ORDER;
        } else if (type.equals(ActivityType.CASHBACK.toString())) {
            activityType = ActivityType.CASHBACK;
        }

        return activityType;
    }
}
