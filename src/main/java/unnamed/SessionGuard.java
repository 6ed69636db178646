/*
 * Throws on an auth reply that hasError flags and otherwise stores it with
 * Session.storeUserKeepingToken; the store runs only after the check passes.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class SessionGuard implements Consumer {

    public static final Consumer INSTANCE =
            new SessionGuard();
    private SessionGuard() {}

    @Override
    public final void accept(Object t) throws Exception {
        AuthResponse authResponse = (AuthResponse)t;

        if (authResponse.hasError()) {
            throw new Exception(authResponse.getErrorMessage());
        }

        Session.storeUserKeepingToken(authResponse);
    }

}
