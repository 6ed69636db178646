package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ItemResponse extends ResponseBase {

    /**
     * The place the reply is about, e.g. the one just joined.
     */
    @SerializedName("data")
    @Expose
    public Place data;

}
