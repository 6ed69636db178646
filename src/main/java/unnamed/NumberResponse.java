/*
 * Wraps a JSON reply whose "data" object holds a number and an is_joined flag.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class NumberResponse extends ResponseBase {
    @SerializedName(value = "data")
    @Expose
    public Data data;

    public final class Data {
        @SerializedName(value = "number")
        @Expose
        public long number;

        @SerializedName(value = "is_joined")
        public boolean joined;
    }
}
