/*
 * Tests writing a review with a camera photo and rating from a review push, checking results
 * through the same API the app uses against the test server. place reads the venue back with a
 * blocking call, so each check sees the server's state after the app's request; reviews.get(0) is
 * taken to be the review just sent. openCamera registers a fake camera activity and grants
 * permissions, so the photo button starts a capture intent instead of failing or asking. The test
 * then plays the camera's part by writing the image file itself and delivering the result.
 */
package com.tallenor.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tallenor.android.R;
import com.tallenor.android.ShopTest;
import com.tallenor.android.notifications.K2FMS;
import com.tallenor.android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import unnamed.ApiClient;
import unnamed.Place;
import unnamed.RemoteMessage;
import unnamed.Review;

/** J18, J19: a review written on the venue page with a photo, and a rating from a review push. */
public class ReviewActivitiesTest extends ShopTest {

    private static Place place() {
        // blockingGet runs the request to completion on the test thread, and data holds the place
        // with its rating and reviews.
        return ApiClient.getApi().getPlace().blockingGet().data;
    }

    /** The camera app, which takes the picture into the file the activity hands it, opened. */
    private static Intent openCamera(WriteReviewActivity write) throws Exception {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        // Without an activity matching IMAGE_CAPTURE with the default category, the package
        // manager resolves no camera and the button has nothing to start.
        shadowOf(write.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(write.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        // Both permissions are granted up front so no permission request interrupts the click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        write.btnTakePhotoForReview.performClick();
        // The intent the button started points at the file the activity chose, which the caller
        // writes into next.
        return shadowOf(write).getNextStartedActivity();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void J18_writeReviewWithPhoto() throws Exception {
        signIn(ANNA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapText(main.getWindow().getDecorView(), main.getString(R.string.reviews));
        tapText(main.getWindow().getDecorView(), main.getString(R.string.write_review));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WriteReviewActivity.class.getName(), open.getComponent().getClassName());
        WriteReviewActivity write = Robolectric.buildActivity(WriteReviewActivity.class, open).setup().get();

        Intent capture = openCamera(write);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A 1500x1000 JPEG is written into the activity's photoFile, as a camera app would after
        // saving.
        ImageIO.write(new BufferedImage(1500, 1000, BufferedImage.TYPE_INT_RGB), "jpg", write.photoFile);
        // The result comes with no data intent, so the activity has to take the photo from its own
        // file.
        shadowOf(write).receiveResult(capture, Activity.RESULT_OK, null);
        // Handling the photo shows a progress dialog, and the test waits until it closes before
        // typing and sending.
        idleUntil(() -> !write.progressDialog.isShowing());

        write.etReview.setText("Тесто тонкое, сыр тянется");
        write.btnSendReview.performClick();
        idleUntil(write::isFinishing);
        assertEquals(write.getString(R.string.review_uploaded), ShadowToast.getTextOfLatestToast());
        Review sent = place().reviews.get(0);
        assertEquals("Тесто тонкое, сыр тянется", sent.comment);
        assertEquals(1, sent.images.size());
        // the photo the stand-in received is scaled to fit 800x800
        BufferedImage photo = ImageIO.read(new URL(server.baseUrl() + sent.images.get(0).url));
        // Scaling by 800/1500 makes the width 800 and the height 1000 × 800 / 1500 = 533.3, which
        // comes out as 533.
        assertEquals(800, photo.getWidth());
        assertEquals(533, photo.getHeight());
    }

    @Test
    public void J18_canceledPhotoIsNotSent() throws Exception {
        signIn(IGOR);
        WriteReviewActivity write = Robolectric.buildActivity(WriteReviewActivity.class).setup().get();
        // The camera result comes back canceled, so no photo is attached even though a file was
        // chosen.
        shadowOf(write).receiveResult(openCamera(write), Activity.RESULT_CANCELED, null);
        write.etReview.setText("Без фото");
        // settle lets the canceled result be handled before the send click.
        settle();
        write.btnSendReview.performClick();
        idleUntil(write::isFinishing);
        // The review still goes out, with its text and an empty image list.
        assertEquals(0, place().reviews.get(0).images.size());
    }

    @Test
    public void J19_reviewPushOpensRatingDialog() {
        signIn(IGOR);
        Map<String, String> data = new HashMap<>();
        data.put("type", "review");
        data.put("title", "Как вам у нас?");
        data.put("message", "Оцените пиццерию");
        // The service's message handler is called directly with a RemoteMessage built from the
        // data map, skipping intent delivery.
        Robolectric.setupService(K2FMS.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(1);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();

        // Opening the dialog activity from the tap intent removes the review notification, id 1.
        ReviewDialogActivity activity = Robolectric.buildActivity(ReviewDialogActivity.class, tap).setup().get();
        assertNull(shadowOf(notifications).getNotification(1));
        // The rating form is the latest AlertDialog, so its rating bar and text field are looked
        // up in the dialog, not the activity.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rbReview)).setRating(3);
        ((EditText) dialog.findViewById(R.id.etReview)).setText("Неплохо");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the seeded ratings 5 and 4 with this 3 average 4.0
        idleUntil(() -> place().rating == 4.0);
        assertEquals("Неплохо", place().reviews.get(0).comment);
        // After a successful send the activity finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reviewsNeedATextOrARating() {
        signIn(IGOR);
        WriteReviewActivity write = Robolectric.buildActivity(WriteReviewActivity.class).setup().get();
        // A text of only spaces counts as empty, so the empty_comment toast shows and the activity
        // stays open.
        write.etReview.setText("   ");
        write.btnSendReview.performClick();
        assertEquals(write.getString(R.string.empty_comment), ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());

        ReviewDialogActivity rate = Robolectric.buildActivity(ReviewDialogActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With no rating set, the positive button opens a second dialog instead of sending; settle
        // lets it show so it becomes the latest dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(rate.getString(R.string.set_rating),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
    }
}
