package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One cart line: a product in one variant with the chosen option values, and how many of it.
 */
public final class CartItem {

    @SerializedName("product_id")
    @Expose
    public long productId;

    @SerializedName("variant_id")
    @Expose
    public long variantId;

    @SerializedName("count")
    @Expose
    public int count;

    @SerializedName("addons_price")
    @Expose
    public double addonsPrice;

    @SerializedName("details")
    @Expose
    public Product details;

    @SerializedName("variant")
    @Expose
    public Variant variant;

    @SerializedName("options")
    @Expose
    public List<ProductOption> options;
}
