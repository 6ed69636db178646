/*
 * Wraps a JSON reply whose "data" object is a full Place.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PlaceResponse extends ResponseBase {
    @SerializedName(value = "data")
    @Expose
    public Place data;
}
