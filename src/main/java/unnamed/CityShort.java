/*
 * A slim city entry with only id and name, as listed in CitiesResponse, with no Parcelable
 * support.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CityShort {
    @SerializedName("id")
    @Expose
    public long id;

    @SerializedName("name")
    @Expose
    public String name;
}
