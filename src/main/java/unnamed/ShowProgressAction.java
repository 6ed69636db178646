package unnamed;

import android.app.ProgressDialog;

final class ShowProgressAction implements btz {
    private final ProgressDialog dialog;

    ShowProgressAction(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Shows the {@link ProgressDialog}
     * @param value an ignored value
     */
    @Override
    public final void a(Object value) {
        // The value is ignored; this only shows the dialog when the chain calls it.
        this.dialog.show();
    }
}
