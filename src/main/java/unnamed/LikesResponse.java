/*
 * Wraps the JSON reply whose "data" object carries a single likes_count, read as data.likesCount;
 * the count stays 0 if the key is absent.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LikesResponse extends ResponseBase {
    @SerializedName(value = "data")
    @Expose
    public Data data;

    public final class Data {
        @SerializedName(value = "likes_count")
        @Expose
        public int likesCount;
    }
}
