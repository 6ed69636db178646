/*
 * Auth reply envelope: "data" holds the user and the token string, read by the auth guards and by
 * the token refresh authenticator.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AuthResponse extends ResponseBase {

    @SerializedName("data")
    @Expose
    public AuthData data;

    public final class AuthData {
        @SerializedName("user")
        @Expose
        public User user;
        @SerializedName("token")
        @Expose
        public String token;
    }

}
