/*
 * Runs the logout request behind a non-cancelable progress dialog, then restarts the app on
 * success or logs and shows an error on failure. The row supplies the context for the dialog and
 * for the later steps.
 */
package unnamed;

import android.app.ProgressDialog;

import com.tallenor.android.App;
import com.tallenor.android.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class LogoutTask implements Runnable {
    private final SettingsRowView owner;

    LogoutTask(SettingsRowView owner) {
        this.owner = owner;
    }

    /**
     * Start logout task by performing logout request
     */
    public final void run() {
        ProgressDialog dialog = new ProgressDialog(owner.rowRoot.getContext());
        dialog.setCancelable(false);
        dialog.setMessage(App.getContext().getString(R.string.logout_process));
        // The request runs on the io scheduler with callbacks on the main thread; the dialog hides
        // on either outcome, and doOnSuccess turns an error response into a failure, so
        // RestartAppConsumer only sees clean responses.
        ApiClient.getApi().logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ShowProgressAction(dialog))
                .doOnEvent(new HideProgressAction(dialog))
                .doOnSuccess(ErrorCheckConsumer.INSTANCE)
                .subscribe(new RestartAppConsumer(owner), new ErrorLogConsumer(owner));
    }
}
