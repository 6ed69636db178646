/*
 * Check-then-store step for an AuthResponse: an error reply throws its message, and a good one
 * goes to Session.storeUserKeepingToken, the same call LoginGuard and SessionGuard make.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class RefreshGuard implements Consumer {

    public static final Consumer INSTANCE =
            new RefreshGuard();
    private RefreshGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        AuthResponse authResponse = (AuthResponse)t;

        if (authResponse.hasError()) {
            throw new Exception(authResponse.getErrorMessage());
        }

        Session.storeUserKeepingToken(authResponse);
    }

}
