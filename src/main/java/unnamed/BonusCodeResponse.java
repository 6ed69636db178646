package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's invite code for a place, shown as a QR code.
 */
public final class BonusCodeResponse extends ResponseBase {

    @SerializedName("data")
    @Expose
    public Data data;

    public static final class Data {
        @SerializedName("code")
        @Expose
        public long code;
    }
}
