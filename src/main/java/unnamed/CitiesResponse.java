/*
 * Wraps the JSON reply whose "data" object holds a "city" array, exposing the parsed CityShort
 * list as data.cities on top of ResponseBase.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class CitiesResponse extends ResponseBase {
    @SerializedName(value = "data")
    @Expose
    public Data data;

    public final class Data {
        @SerializedName(value = "city")
        @Expose
        public List<CityShort> cities;
    }
}
