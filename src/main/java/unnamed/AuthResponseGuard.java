/*
 * Only checks an AuthResponse for errors and throws with its message; unlike LoginGuard it does
 * not store the user in Session.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class AuthResponseGuard implements Consumer {

    public static final Consumer INSTANCE =
            new AuthResponseGuard();
    private AuthResponseGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        AuthResponse authResponse = (AuthResponse)t;

        if (authResponse.hasError()) {
            throw new Exception(authResponse.getErrorMessage());
        }

    }

}
