package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ProductResponse extends ResponseBase {

    /**
     * The product sits directly under data.
     */
    @SerializedName("data")
    @Expose
    public Product product;

}
