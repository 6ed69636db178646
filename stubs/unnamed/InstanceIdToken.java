/*
 * Stands in for Firebase instance id's stored-token entry, part of a push service that cannot be
 * had, under the name the app calls it by: the token and whether it is due for renewal. With no
 * push service to renew it, a token given by FirebaseInstanceId.setToken never expires.
 */
package unnamed;

public class InstanceIdToken {
    public final String token;

    public InstanceIdToken(String token) {
        this.token = token;
    }

    /** Whether the token must be renewed for this kind of token. */
    public boolean isExpired(TokenType type) {
        return false;
    }
}
