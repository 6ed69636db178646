/*
 * Reply envelope holding the promotion list under "data"; the list stays null until Gson sets it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PromotionListResponse extends ResponseBase {

    @SerializedName("data")
    @Expose
    public List<Promotion> data = null;

}
