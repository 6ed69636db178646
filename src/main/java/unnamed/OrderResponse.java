/*
 * Gson reads the reply's data object into Data, whose order_id is the placed order's id; hasError
 * and getErrorMessage come from ResponseBase.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply to placing an order.
 */
public final class OrderResponse extends ResponseBase {

    @SerializedName("data")
    @Expose
    public Data data;

    public static final class Data {
        @SerializedName("order_id")
        @Expose
        public long orderId;
    }
}
