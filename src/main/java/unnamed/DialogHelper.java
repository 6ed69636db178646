package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Shows the app's plain dialogs: an error or message with one OK button, or a question with OK and
 * cancel. A null context (a controller whose view is gone) shows nothing.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static void showErrorMessage(Context context, String message) {
        showMessageWithCallback(context, message, null);
    }

    public static void showError(Context context, int message) {
        if (context != null) showErrorMessage(context, context.getString(message));
    }

    public static void showMessage(Context context, int message, Runnable onOk) {
        if (context != null) showMessageWithCallback(context, context.getString(message), onOk);
    }

    /**
     * onOk, when given, runs after OK is pressed.
     */
    public static void showMessageWithCallback(Context context, String message, Runnable onOk) {
        if (context == null) return;
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onOk != null) onOk.run();
                })
                .show();
    }

    /**
     * onConfirm runs only when OK is pressed; cancel just closes the dialog.
     */
    public static void showConfirmDialog(Context context, int question, Runnable onConfirm) {
        if (context == null) return;
        new AlertDialog.Builder(context)
                .setMessage(question)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
