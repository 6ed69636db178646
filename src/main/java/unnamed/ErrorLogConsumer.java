/*
 * Error handler for a settings row's request: it logs the throwable under the row's class name and
 * shows a generic error dialog built on the context of the row's root view.
 */
package unnamed;

import android.util.Log;

import com.tallenor.android.App;
import com.tallenor.android.R;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer implements Consumer<Object> {
    private final SettingsRowView owner;

    ErrorLogConsumer(SettingsRowView owner) {
        this.owner = owner;
    }

    /**
     * Shows an error message dialog
     * @param value a throwable instance
     */
    @Override
    public final void accept(Object value) {
        Throwable throwable = (Throwable) value;
        Log.e(owner.getClass().getSimpleName(), throwable.getMessage(), throwable);
        DialogHelper.showErrorMessage(owner.rowRoot.getContext(), App.getContext().getString(R.string.error));
    }
}
