package unnamed;

import android.app.ProgressDialog;

import io.reactivex.functions.BiConsumer;

final class HideProgressAction implements BiConsumer<Object, Object> {
    private final ProgressDialog dialog;

    HideProgressAction(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Hides the {@link ProgressDialog}
     * @param t an ignored value
     * @param u an ignored value
     */
    @Override
    public final void accept(Object t, Object u) {
        // Both arguments are ignored; this only dismisses the progress dialog.
        this.dialog.dismiss();
    }
}
