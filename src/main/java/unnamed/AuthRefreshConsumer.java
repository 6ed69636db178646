/*
 * Consumer that discards the emitted value and calls openEnterCodeScreen, so any emission from its
 * stream moves to the code-entry screen.
 */
package unnamed;

import com.tallenor.android.ui.controller.login.AuthorizationController;

import io.reactivex.functions.Consumer;

public final class AuthRefreshConsumer implements Consumer<Object> {

    private final AuthorizationController controller;

    public AuthRefreshConsumer(AuthorizationController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object result) {
        controller.openEnterCodeScreen();
    }
}
