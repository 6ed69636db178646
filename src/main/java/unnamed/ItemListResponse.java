package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ItemListResponse extends ResponseBase {

    /**
     * The places of the user; null when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    public List<Place> data;

}
