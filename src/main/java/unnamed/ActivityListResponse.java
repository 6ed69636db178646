/*
 * Reply envelope for activity lists; data starts as an empty list, so it stays non-null when Gson
 * finds no "data" key.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ActivityListResponse extends ResponseBase {

    @SerializedName("data")
    @Expose
    public List<ActivityItem> data = new ArrayList<>();

}
