package unnamed;

import io.reactivex.functions.Consumer;
import android.app.ProgressDialog;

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
