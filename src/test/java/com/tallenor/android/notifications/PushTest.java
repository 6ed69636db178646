/*
 * Drives the push-handling services the way the platform starts them, then reads what they post
 * through Robolectric's shadow notification manager. push hands a data message to K2FMS as an
 * intent. shown fetches a posted notification by id, and tap recovers the intent its content
 * PendingIntent would fire. Articles use id 2, reviews id 1 and history id 3. refreshToken sets
 * the instance id token and starts K2FirebaseIDService, after which the tests wait on the server
 * for what the app sent.
 */
package com.tallenor.android.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.tallenor.android.R;
import com.tallenor.android.ServerTest;
import com.tallenor.android.ui.activity.ReviewDialogActivity;
import com.tallenor.android.ui.main.MainActivity;
import com.tallenor.android.ui.main.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountPreferences;

/** J33 incoming pushes, J34 the push token. */
public class PushTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A data message as the push service delivers it: the service started with its payload. */
    private void push(String... payload) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Arguments are read as key, value pairs, so an odd count reads past the end of the array
        // and throws; every value goes in as a String extra.
        for (int i = 0; i < payload.length; i += 2) intent.putExtra(payload[i], payload[i + 1]);
        // Flags 0 and start id 1 make this a single started command, as the platform would deliver
        // the event; a new service instance is built for each push.
        Robolectric.buildService(K2FMS.class, intent).create().startCommand(0, 1);
    }

    private Notification shown(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private static Intent tap(Notification n) {
        // The saved intent is the one the PendingIntent was created from, so assertions see the
        // target activity and the extras a tap would deliver.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private void refreshToken(String token) {
        // The token is set before the service starts, so the service finds this value when it
        // handles the refresh event.
        FirebaseInstanceId.getInstance().setToken(token);
        Robolectric.buildService(K2FirebaseIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
    }

    @Test
    public void J33_eachPushTypePostsItsNotification() {
        push("type", "article", "article_id", "1", "title", "Новость", "message", "Открылись");
        Notification article = shown(2);
        assertEquals("article_channel_id", article.getChannelId());
        assertEquals("Новость", article.extras.getString(Notification.EXTRA_TITLE));
        // This first article carries no image, so its notification has no big picture.
        assertNull(article.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(SplashActivity.class.getName(), tap(article).getComponent().getClassName());
        assertEquals("article", tap(article).getStringExtra("type"));
        assertEquals(1L, tap(article).getLongExtra("id", -1));

        // a newer article replaces the shown one, and its tap opens the newer article
        push("type", "article", "article_id", "2", "title", "Фото", "image", server.baseUrl() + "storage/articles/1.png");
        // The image is fetched from the test server, so the picture appears only after the looper
        // runs; the test waits for it before checking the replacement's text and id.
        idleUntil(() -> shown(2).extras.get(Notification.EXTRA_PICTURE) != null);
        assertEquals("Фото", shown(2).extras.getString(Notification.EXTRA_TITLE));
        // Id 2 is reused for every article, so the shown one now taps through with article_id 2,
        // read as a long.
        assertEquals(2L, tap(shown(2)).getLongExtra("id", -1));

        push("type", "review", "title", "Оцените", "message", "Как вам?");
        Notification review = shown(1);
        assertEquals("review_channel_id", review.getChannelId());
        assertEquals(ReviewDialogActivity.class.getName(), tap(review).getComponent().getClassName());
        // The review notification's first action is labeled with the write_review string.
        assertEquals(app.getString(R.string.write_review), review.actions[0].title.toString());

        push("type", "history", "title", "Начислены баллы");
        Notification history = shown(3);
        assertEquals("history_channel_id", history.getChannelId());
        assertEquals(SplashActivity.class.getName(), tap(history).getComponent().getClassName());
        assertEquals("history", tap(history).getStringExtra("type"));
    }

    @Test
    public void pushWithoutOrWithUnknownType_postsNothing() {
        // A message with no type, and one whose type is not article, review or history, each post
        // nothing, so the manager ends up holding zero notifications.
        push("title", "Без типа", "article_id", "1");
        push("type", "promo", "title", "Акция");
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void J34_tokenStoredAndSentWhenSignedIn() {
        refreshToken("token-1");
        // The token is stored in account preferences even while nobody is signed in.
        assertEquals("token-1", AccountPreferences.getInstance().getString("FIREBASE_TOKEN"));
        signIn(ANNA);
        // Signing in alone sends nothing: the server holds no token for Anna until the main screen
        // starts.
        assertNull(server.pushToken(ANNA));

        // the main screen sends the stored token on start
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> "token-1".equals(server.pushToken(ANNA)));

        // A later refresh while signed in sends the new token without the main screen being
        // started again.
        refreshToken("token-2");
        idleUntil(() -> "token-2".equals(server.pushToken(ANNA)));
    }
}
