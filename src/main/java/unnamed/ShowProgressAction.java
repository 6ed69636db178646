package unnamed;

import android.app.ProgressDialog;

import io.reactivex.functions.Consumer;

final class ShowProgressAction implements Consumer<Object> {
    private final ProgressDialog dialog;

    ShowProgressAction(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Shows the {@link ProgressDialog}
     * @param value an ignored value
     */
    @Override
    public final void accept(Object value) {
        // The value is ignored; this only shows the dialog when the chain calls it.
        this.dialog.show();
    }
}
