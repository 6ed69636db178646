/*
 * On a successful logout, drops the API client and the stored session, then starts the splash
 * screen in a new task that clears the current one, so no earlier screen stays on the back stack.
 */
package unnamed;

import android.content.Intent;

import com.tallenor.android.ui.main.SplashActivity;

import io.reactivex.functions.Consumer;

final class RestartAppConsumer implements Consumer<Object> {
    private final SettingsRowView owner;

    RestartAppConsumer(SettingsRowView owner) {
        this.owner = owner;
    }

    /**
     * Restarts application by start {@link SplashActivity}
     * @param t a value
     */
    @Override
    public final void accept(Object t) {
        ApiClient.clearClient();
        Session.clear();
        Intent intent = new Intent(owner.rowRoot.getContext(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        owner.rowRoot.getContext().startActivity(intent);
    }
}
