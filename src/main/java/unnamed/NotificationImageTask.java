/*
 * Called with a loaded bitmap, it passes the title, message and extra captured at construction,
 * unchanged, to the service's article notification.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.tallenor.android.notifications.K2FMS;

import io.reactivex.functions.Consumer;

/**
 * Shows an article notification with the downloaded picture.
 */
public final class NotificationImageTask implements Consumer<Bitmap> {
    private final K2FMS service;
    private final String title;
    private final String message;
    private final Pair<String, Long> extra;

    public NotificationImageTask(K2FMS service, String title, String message, Pair<String, Long> extra) {
        this.service = service;
        this.title = title;
        this.message = message;
        this.extra = extra;
    }

    /**
     * RxJava never hands null to a Consumer, so bitmap is always a real picture here.
     */
    @Override
    public final void accept(Bitmap bitmap) {
        service.showArticleNotification(title, message, bitmap, extra);
    }
}
