package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class StringListResponse extends ResponseBase {

    /**
     * Plain strings, e.g. the names of the delivery cities.
     */
    @SerializedName("data")
    @Expose
    public ArrayList<String> data;

}
