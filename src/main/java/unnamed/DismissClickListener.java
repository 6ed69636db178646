package unnamed;

import android.content.DialogInterface;

/**
 * Stateless, so a single shared instance serves every cancel button.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
    static final DialogInterface.OnClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {
    }

    /**
     * Dismiss a dialog instance
     * @param dialog a dialog instance
     * @param which an id of chosen value
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
