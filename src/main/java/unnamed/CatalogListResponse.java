package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CatalogListResponse extends ResponseBase {

    /**
     * The menu categories of a place, each with its products.
     */
    @SerializedName("data")
    @Expose
    public List<Catalog> catalogs;

}
