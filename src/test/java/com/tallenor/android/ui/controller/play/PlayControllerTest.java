/*
 * Tests the invite and join screens opened from the bonus programme tab. openPlayTab opens the tab
 * from the main activity's navigation and waits for its controller; openJoin goes on from there to
 * the join screen. Invite tests sign in as an existing member and follow a place to its discount
 * code and share intent. Join tests sign up NEW_USER and submit a code, either typed or scanned.
 * The last test checks the refusals for a user with no places and for empty and unknown codes.
 */
package com.tallenor.android.ui.controller.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tallenor.android.R;
import com.tallenor.android.ServerTest;
import com.tallenor.android.ui.controller.dialog.JoinCompleteDialogController;
import com.tallenor.android.ui.controller.discount.DiscountController;
import com.tallenor.android.ui.controller.place.PlaceController;
import com.tallenor.android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import github.nisrulz.qreader.QREader;
import okhttp3.FormBody;
import unnamed.ApiClient;
import unnamed.EmptyMyPlacesRow;

/** J25 invite and J26 join, from the bonus programme tab. */
public class PlayControllerTest extends ServerTest {

    /**
     * Phone number for a freshly signed-up account that belongs to no place.
     */
    private static final String NEW_USER = "+375297778899";

    private MainActivity openPlayTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.action_start_game).performClick();
        idleUntil(() -> top(main) instanceof PlayController);
        return main;
    }

    private static View view(MainActivity main, int id) {
        // Searches only the top controller's view, so it returns null while the wanted screen is
        // not yet shown, which the waits below rely on.
        return top(main).getView().findViewById(id);
    }

    private MainActivity openJoin() {
        MainActivity main = openPlayTab();
        view(main, R.id.btnEnter).performClick();
        idleUntil(() -> top(main) instanceof JoinController);
        return main;
    }

    @Test
    public void J25_pickMyPlace_getsItsInviteCode() {
        signIn(ANNA);
        MainActivity main = openPlayTab();
        view(main, R.id.btnInvite).performClick();
        // Waits for the place card too, since the list fills after the controller is pushed.
        idleUntil(() -> top(main) instanceof InviteController && view(main, R.id.flPlaceItemCard) != null);

        assertEquals("Пиццерия «Тесто»", ((TextView) view(main, R.id.tvPlaceName)).getText().toString());
        view(main, R.id.flPlaceItemCard).performClick();
        idleUntil(() -> top(main) instanceof DiscountController
                && ((TextView) view(main, R.id.tvDiscountCode)).length() > 0);

        String code = ((TextView) view(main, R.id.tvDiscountCode)).getText().toString();
        // The code is checked only by its shape: exactly six digits.
        assertTrue(code, code.matches("\\d{6}"));
        assertEquals(main.getString(R.string.show_code_for_user),
                ((TextView) view(main, R.id.tvShowCode)).getText().toString());

        assertTrue(view(main, R.id.tvDiscountCode).performLongClick());
        // The long click starts a chooser; the send intent it offers is wrapped as its
        // EXTRA_INTENT.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text embeds the same code and the venue's 5% discount.
        assertEquals("Use my code " + code + " and get 5% discount", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void J26_joinWithTypedCode_showsJoinCompleteDialog_okOpensPlaceTab() {
        signUp(NEW_USER);
        MainActivity main = openJoin();
        ((EditText) view(main, R.id.etInviteCode)).setText("777000");
        // 777000 is a code the server accepts, for the venue named in the dialog that follows.
        view(main, R.id.btnEnter).performClick();
        idleUntil(() -> top(main) instanceof JoinCompleteDialogController);

        String message = ((TextView) view(main, R.id.tvDialogMessage)).getText().toString();
        assertTrue(message, message.contains("«Тесто»"));
        view(main, R.id.btnDialogOk).performClick();
        idleUntil(() -> top(main) instanceof PlaceController);
    }

    @Test
    public void J26_joinWithScannedInviteCode() {
        signIn(ANNA);
        // Creates a real invite code for place 1 as the member, before switching to the new
        // account that will use it.
        long code = ApiClient.getApi().invite(new FormBody.Builder().add("place_id", "1").build()).blockingGet().data.code;
        signUp(NEW_USER);
        // Granted in advance so the scan button opens the scanner directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = openJoin();
        JoinController join = (JoinController) top(main);
        view(main, R.id.btnScan).performClick();
        idleUntil(() -> top(main) instanceof QRScanController);

        // The detected text must reach the open scanner, which hands it on to the join.
        assertEquals(1, QREader.detect(String.valueOf(code)));
        idleUntil(() -> top(main) instanceof JoinCompleteDialogController);
        // The scanned code lands in the same input field that typing uses.
        assertEquals(String.valueOf(code), join.etInviteCode.getText().toString());
    }

    @Test
    public void newUser_noPlaceToInvite_emptyCodeAsksForOne_unknownCodeShowsServerError() {
        signUp(NEW_USER);
        MainActivity main = openPlayTab();
        view(main, R.id.btnInvite).performClick();
        idleUntil(() -> top(main) instanceof InviteController && ((InviteController) top(main)).ph.getViewResolverCount() > 0);
        // A user with no places sees only the empty row.
        assertTrue(((InviteController) top(main)).ph.getViewResolverAtPosition(0) instanceof EmptyMyPlacesRow);
        main.onBackPressed();
        idleUntil(() -> top(main) instanceof PlayController);
        view(main, R.id.btnEnter).performClick();
        idleUntil(() -> top(main) instanceof JoinController);

        view(main, R.id.btnEnter).performClick();
        // An empty code is refused locally with a toast, and the screen does not change.
        assertEquals(main.getString(R.string.code_required), ShadowToast.getTextOfLatestToast());
        assertTrue(top(main) instanceof JoinController);

        ((EditText) view(main, R.id.etInviteCode)).setText("123");
        ((EditText) view(main, R.id.etInviteCode)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        // Submitting through the keyboard's done action sends the code just like the enter button;
        // an unknown code brings up an alert dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The dialog shows the server's own error text.
        assertEquals("invalid code", dialogMessage());
        assertTrue(top(main) instanceof JoinController);
    }
}
