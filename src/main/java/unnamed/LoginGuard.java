/*
 * Checks an auth reply and passes it to Session.storeUserKeepingToken only if it carries no error,
 * so a failed login throws before anything is stored.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class LoginGuard implements Consumer {

    public static final Consumer INSTANCE =
            new LoginGuard();
    private LoginGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        AuthResponse authResponse = (AuthResponse) t;

        if (authResponse.hasError()) {
            throw new Exception(authResponse.getErrorMessage());
        }

        Session.storeUserKeepingToken(authResponse);
    }

}
