package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cart of one place. Its parts sit at the root of the reply: the place, the lines with their
 * total, and the calculation whose id an order refers to.
 */
public final class CartResponse extends ResponseBase {

    @SerializedName("place")
    @Expose
    public Place place;

    @SerializedName("items")
    @Expose
    public Items items;

    @SerializedName("calculation")
    @Expose
    public Calculation calculation;

    public final List<CartItem> getItems() {
        return items == null ? null : items.products;
    }

    /**
     * The same lines as getItems(); their number is the cart badge.
     */
    public final List<CartItem> getProducts() {
        return getItems();
    }

    public static final class Items {
        @SerializedName("products")
        @Expose
        public List<CartItem> products;

        @SerializedName("total_price")
        @Expose
        public double totalPrice;
    }

    public static final class Calculation {
        @SerializedName("id")
        @Expose
        public long id;
    }
}
