/*
 * Turns the data payload of incoming push messages into system notifications. The "type" key picks
 * one of three branches. Article messages open the splash screen with the article id as extras and
 * can carry an image downloaded first. Review messages open the review dialog and add a
 * write-review action. History messages open the splash screen with history extras. Every branch
 * ends in showNotification, which posts on a per-type channel under a fixed id (1 review, 2
 * article, 3 history), so a newer message of one type replaces the one shown.
 */
package com.tallenor.android.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.tallenor.android.R;
import com.tallenor.android.ui.activity.ReviewDialogActivity;
import com.tallenor.android.ui.main.SplashActivity;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BitmapDownloader;
import android.support.v4.app.NotificationCompat;
import unnamed.NotificationImageTask;
import unnamed.NotificationTextTask;
import io.reactivex.Observable;
import unnamed.RemoteMessage;
import io.reactivex.schedulers.Schedulers;

public class K2FMS extends FirebaseMessagingService {

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("K2FirebaseMsgService", "Message data payload: " + remoteMessage.getData());

            Map<String, String> messageData = remoteMessage.getData();

            String title = messageData.get("title");
            String message = messageData.get("message");
            String imageUri = messageData.get("image");
            String type = messageData.get("type");

            // Without a type no branch can be chosen, so the message is dropped; a null title or
            // message is passed on as it is.
            if(type == null) return;

            switch(type) {
                case "article":
                    // Article messages must carry a numeric article_id; it becomes the "id" extra
                    // the splash screen receives.
                    long id = Long.parseLong(messageData.get("article_id"));
                    Pair<String, Long> extra = new Pair<>("article", id);

                    if(imageUri != null && imageUri.length() > 0) {
                        // The download runs on an io thread and the result arrives on the main
                        // thread: a bitmap goes to the image task and an error to the text task,
                        // both given the same title, message and extra.
                        Observable
                                .fromCallable(() -> BitmapDownloader.downloadBitmap(imageUri))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new NotificationImageTask(this, title, message, extra),
                                        new NotificationTextTask(this, title, message, extra));
                    } else {
                        showArticleNotification(title, message, null, extra);
                    }
                    break;
                case "review":
                    Intent reviewIntent = new Intent(this, ReviewDialogActivity.class);
                    reviewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Request code 0 with FLAG_ONE_SHOT lets this pending intent fire once; the
                    // same intent backs both the tap and the action button.
                    PendingIntent reviewPendingIntent = PendingIntent.getActivity(this, 0, reviewIntent,
                            PendingIntent.FLAG_ONE_SHOT);
                    // Id 1 is the one ReviewDialogActivity cancels when it opens, so the two
                    // numbers must stay in step.
                    showNotification(1, "review_channel_id",
                            R.drawable.ic_star_white, title, message, null, reviewPendingIntent,
                            new NotificationCompat.Action(R.drawable.ic_star_white, getString(R.string.write_review), reviewPendingIntent));
                    break;
                case "history":
                    // History names no item, so the id is 0; the pair only mirrors the article
                    // extras so the splash screen reads the same keys.
                    Pair<String, Long> historyExtra = new Pair<>("history", 0L);
                    Intent historyIntent = new Intent(this, SplashActivity.class);
                    historyIntent.putExtra("type", historyExtra.first);
                    historyIntent.putExtra("id", historyExtra.second);
                    historyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent historyPendingIntent = PendingIntent.getActivity(this, 3, historyIntent,
                            PendingIntent.FLAG_ONE_SHOT);
                    showNotification(3, "history_channel_id",
                            R.drawable.ic_history_white, title, message, null, historyPendingIntent);
                    break;
            }
        }
    }

    /**
     * Also called from the image and text tasks, with or without a bitmap; extras are written only
     * when extra is non-null.
     */
    public final void showArticleNotification(String title, String message, Bitmap bitmap, Pair<String, Long> extra) {
        Intent intent = new Intent(this, SplashActivity.class);

        if(extra != null) {
            intent.putExtra("type", extra.first);
            intent.putExtra("id", extra.second);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request codes differ per type (the article and history intents differ only in extras),
        // and a newer article's extras replace those of the one it replaces.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 2, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        showNotification(2, "article_channel_id", R.drawable.ic_cart,
                title, message, bitmap, pendingIntent);
    }

    /**
     * Posting with an id that is already shown replaces that notification. Actions are varargs, so
     * callers with none pass an empty array and the loop adds nothing.
     */
    private void showNotification(int notificationId, String channelId, int icon, String title, String text,
                                  Bitmap bitmap, PendingIntent pendingIntent,
                                  NotificationCompat.Action ...actions) {

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // BigTextStyle lets long text expand; a builder holds one style, so a bitmap below
        // replaces it with BigPictureStyle.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setStyle(new NotificationCompat.BigTextStyle()
                    .bigText(text))
            .setContentText(text);
        notificationBuilder.setShowWhen(true);
        notificationBuilder = notificationBuilder
            .setAutoCancel(true)
            .setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        for(NotificationCompat.Action action : actions) {
            notificationBuilder.addAction(action);
        }

        if(bitmap != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(bitmap);
            notificationBuilder.setStyle(bigPictureStyle);
        }

        notificationManager.notify(notificationId, notificationBuilder.build());
    }

}
