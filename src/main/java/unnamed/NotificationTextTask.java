/*
 * Handles a failed picture load with the same four values: the error is logged and the article
 * notification still appears, with a null bitmap.
 */
package unnamed;

import android.util.Log;
import android.util.Pair;

import com.tallenor.android.notifications.K2FMS;

import io.reactivex.functions.Consumer;

/**
 * When the picture of an article notification cannot be had, shows the notification without it.
 */
public final class NotificationTextTask implements Consumer<Throwable> {
    private final K2FMS service;
    private final String title;
    private final String message;
    private final Pair<String, Long> extra;

    public NotificationTextTask(K2FMS service, String title, String message, Pair<String, Long> extra) {
        this.service = service;
        this.title = title;
        this.message = message;
        this.extra = extra;
    }

    @Override
    public final void accept(Throwable error) {
        // Logging first keeps the failure on record, since the notification itself gives no sign
        // that the picture failed.
        Log.e("K2FirebaseMsgService", "Notification image failed", error);
        service.showArticleNotification(title, message, null, extra);
    }
}
