/*
 * Drives the Profile tab and its edit screen through a real MainActivity under Robolectric,
 * against the server reached through ServerTest, and checks both what the screens show and what
 * ends up in the stored Session. Most tests go through openProfile or openEdit, which set the
 * shared main field, and then click rows of the edit list by position: row 0 is the avatar, 1 the
 * name, 2 the city and 3 logout. The view helper looks ids up in whichever controller is on top at
 * the moment of the call, so each step waits for the expected controller before reading from it.
 * Saving, refreshing and logging out are all checked through Session.load().
 */
package com.tallenor.android.ui.controller.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ServerTest;
import com.tallenor.android.ui.controller.dialog.EditProfileDialogController;
import com.tallenor.android.ui.main.MainActivity;
import com.tallenor.android.ui.main.SplashActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import unnamed.ApiClient;
import unnamed.Session;

/** J8–J12: the Profile tab and its edit screen. */
public class ProfileControllerTest extends ServerTest {

    /**
     * The activity under test; openProfile replaces it, and the process-death test swaps it for an
     * activity rebuilt from saved state.
     */
    private MainActivity main;

    private void openProfile() {
        // Signs in only when no session is stored, so a test that signed in (or changed data on
        // the server) beforehand keeps its own session and token.
        if (Session.load() == null) signIn(ANNA);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The "more" tab of the bottom navigation leads to the profile screen.
        main.findViewById(R.id.action_more).performClick();
        idleUntil(() -> top(main) instanceof ProfileController);
    }

    private void openEdit() {
        openProfile();
        // The toolbar's first action on the profile screen opens the edit screen.
        view(R.id.iv_toolbar_action_1).performClick();
        idleUntil(() -> top(main) instanceof EditProfileController);
    }

    private View view(int id) {
        // Resolves against the top controller's view, not the activity, so the same helper finds
        // ids on the edit screen, the city picker or a dialog controller, depending on what is
        // shown at that moment.
        return top(main).getView().findViewById(id);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Row 2 of the edit list is the city row: it opens the picker, the query fills its input, and
     * the prediction at the given position is clicked, which must bring the edit screen back.
     */
    private void pickCity(String query, int position) {
        listRow(main, R.id.ph, 2).performClick();
        idleUntil(() -> top(main) instanceof CityPickerController);
        ((EditText) view(R.id.etCityInput)).setText(query);
        listRow(main, R.id.phCityPredictions, position).performClick();
        idleUntil(() -> top(main) instanceof EditProfileController);
    }

    @Test
    public void J9_profileTabShowsHeaderFromServer() {
        signIn(ANNA);
        // changed on the server only: the header must show the server's profile
        ApiClient.getApi().update(new FormBody.Builder().add("name", "Анна-Мария").build()).blockingGet();
        openProfile();
        // The header row reuses the post-row ids: tvPostAuthorName carries the user's name and
        // tvPostDate the city.
        idleUntil(() -> "Анна-Мария".equals(text(listRow(main, R.id.ph, 0), R.id.tvPostAuthorName)));
        assertEquals("Минск", text(listRow(main, R.id.ph, 0), R.id.tvPostDate));
        // The fetched profile is also written back into the stored session.
        assertEquals("Анна-Мария", Session.load().user.name);
        // Waiting for all six rows keeps the test from ending while the list is still loading.
        idleUntil(() -> ((PlaceHolderView) view(R.id.ph)).getViewResolverCount() == 6);
    }

    @Test
    public void J8_searchCityAndPickIt() {
        openEdit();
        pickCity("Гро", 0);
        assertEquals("Гродно", text(listRow(main, R.id.ph, 2), R.id.tvHint));
        // Picking a city must show the save button, which J10 then uses to store its changes.
        assertEquals(View.VISIBLE, view(R.id.btnSaveProfile).getVisibility());
    }

    @Test
    public void J10_editNameAndCitySaves() {
        openEdit();
        // Row 1 is the name row; it opens a dialog controller with one text input.
        listRow(main, R.id.ph, 1).performClick();
        idleUntil(() -> top(main) instanceof EditProfileDialogController);
        // Masking with TYPE_MASK_CLASS drops flag bits such as capitalisation, so only the input
        // class itself has to be plain text.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) view(R.id.etDialogInput)).getInputType() & InputType.TYPE_MASK_CLASS);
        ((EditText) view(R.id.etDialogInput)).setText("Аня");
        view(R.id.btnDialogOk).performClick();
        idleUntil(() -> top(main) instanceof EditProfileController);
        pickCity("Брест", 0);

        view(R.id.btnSaveProfile).performClick();
        // Saving returns to the profile screen; the toast, the session's name and city id, and the
        // header are then all checked against the new values.
        idleUntil(() -> top(main) instanceof ProfileController);
        assertEquals(main.getString(R.string.profile_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Аня", Session.load().user.name);
        // The session keeps the picked city as an object with the server's id, not just its name.
        assertEquals(103, Session.load().user.city.id);
        assertEquals("Брест", text(listRow(main, R.id.ph, 0), R.id.tvPostDate));
    }

    @Test
    public void J10_nameEditorRestoredAfterProcessDeath() {
        openEdit();
        listRow(main, R.id.ph, 1).performClick();
        idleUntil(() -> top(main) instanceof EditProfileDialogController);
        Bundle state = new Bundle();
        // Saves the activity's state as Android would before killing the process, then builds a
        // fresh MainActivity from that bundle.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        main = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        idleUntil(() -> top(main) instanceof EditProfileDialogController);
        // The restored dialog must be the name editor, told apart from other dialogs by its title.
        assertEquals(main.getString(R.string.name), text(top(main).getView(), R.id.tvDialogTitle));
    }

    /**
     * NATIVE graphics mode makes Robolectric really decode and draw bitmaps, which the cropping
     * and the pixel checks below rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void J11_avatarPickedCroppedAndUploaded() throws Exception {
        openEdit();
        // The permissions are granted beforehand, so the avatar click is not held up by a
        // permission request before the picker starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        listRow(main, R.id.ph, 0).performClick();
        // The picker is started for a result, and the test answers it in place of the user.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        // a 640x480 picture, its left half orange and its right half teal
        BufferedImage picture = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(0xFF8800));
        g.fillRect(0, 0, 320, 480);
        g.setColor(new Color(0x008080));
        g.fillRect(320, 0, 320, 480);
        File picked = File.createTempFile("picked", ".png");
        ImageIO.write(picture, "png", picked);
        // Hands the picked file back as the picker's result, after which the app must start the
        // crop screen, also for a result.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        // The crop activity is built and run here from the intent the app started, and its own
        // result code and data are passed back to the main activity as Android would.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(main).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The avatar path appears in the session only once the upload has gone through.
        idleUntil(() -> Session.load().user.avatar != null);
        // the server stores the 300x300 centre crop, its colours where they were
        BufferedImage stored = ImageIO.read(new URL(server.baseUrl() + Session.load().user.avatar));
        assertEquals(300, stored.getWidth());
        assertEquals(300, stored.getHeight());
        // The halves meet at x = 150 in a centred crop, so x = 60 and x = 240 lie 90 pixels either
        // side of the seam, away from where the colours blend.
        assertColor(0xFF8800, stored.getRGB(60, 150));
        assertColor(0x008080, stored.getRGB(240, 150));
    }

    /** The colour within a JPEG's error of the expected one. */
    private static void assertColor(int expected, int actual) {
        // The shifts 0, 8 and 16 take the blue, green and red bytes in turn, each allowed to
        // differ by up to 12; for 0xFF8800 a stored 0xF98A05 passes (6, 2 and 5 off), while
        // 0xE08800 fails on red (31 off).
        for (int shift = 0; shift <= 16; shift += 8) {
            // The actual colour in hex is the failure message.
            assertEquals(Integer.toHexString(actual), (expected >> shift) & 0xFF, (actual >> shift) & 0xFF, 12);
        }
    }

    @Test
    public void J12_logoutDropsSessionAndRestarts() {
        openEdit();
        // Row 3 is logout, which first asks for confirmation in an AlertDialog.
        listRow(main, R.id.ph, 3).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The session is cleared before the app restarts at the splash screen.
        idleUntil(() -> Session.load() == null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK leaves the splash screen as the only activity, so back cannot
        // return to the profile.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void logoutFailure_showsGenericError_keepsSession() {
        openEdit();
        // With the server stopped, the logout request fails.
        server.stop();
        listRow(main, R.id.ph, 3).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The failure must show the generic error text, not a message of its own.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && main.getString(R.string.error).equals(dialogMessage()));
        // A failed logout keeps the session and starts no activity.
        assertNotNull(Session.load());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void J35_expiredTokenIsRefreshedAndTheScreensRequestsReplayed() {
        signIn(ANNA);
        String expired = Session.load().token;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the Place tab's request ends first: a tab left mid-request shows an empty error dialog
        // (RxLifecycle ends the request with a CancellationException, which accept(..) shows)
        idleUntil(() -> ((TextView) main.findViewById(R.id.tvPlaceName)).length() > 0);
        // Expiring the tokens only after the Place tab has loaded makes the profile request the
        // first one to meet a 401.
        server.expireTokens(ANNA);
        main.findViewById(R.id.action_more).performClick();
        idleUntil(() -> top(main) instanceof ProfileController);
        idleUntil(() -> ((PlaceHolderView) view(R.id.ph)).getViewResolverCount() == 6);
        // A new token in the session shows the refresh happened; the header and the absent error
        // dialog show the profile request was replayed with it.
        assertTrue(!expired.equals(Session.load().token));
        assertEquals("Анна", text(listRow(main, R.id.ph, 0), R.id.tvPostAuthorName));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void revokedToken_refreshRefused_showsTheServersAnswer() {
        signIn(ANNA);
        // Replaces the stored token with one the server never issued, so the refresh is refused as
        // well.
        Session.storeToken("revoked");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The dialog shows the HTTP status of the refused call as its message.
        assertEquals("HTTP 401 Unauthorized",
                dialogMessage());
    }
}
