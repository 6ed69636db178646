/*
 * Tests the phone sign-in and sign-up screens of AuthorizationActivity against the test server.
 * typePhone builds a fresh activity and types digits without the country prefix. click presses a
 * button and drains the main looper, and openCodeScreen waits until EnterCodeController is on top.
 * The server's lastSmsCode supplies the code a user would receive. Outcomes are read from the top
 * controller, dialogMessage, the latest toast, the stored Session and the next started activity.
 */
package com.tallenor.android.ui.controller.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.tallenor.android.R;
import com.tallenor.android.ServerTest;
import com.tallenor.android.ui.activity.AuthorizationActivity;
import com.tallenor.android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.Session;

/** J3–J6: the sign-in screens against the stand-in, and the checks they make. */
public class AuthorizationControllerTest extends ServerTest {

    /**
     * The full number the screen builds from the digits 331234567 typed in J4.
     */
    private static final String NEW_PHONE = "+375331234567";

    private AuthorizationActivity activity;

    private View view(int id) {
        // Views are looked up in the top controller's view, so after a screen change the same id
        // resolves on the new screen.
        return top(activity).getView().findViewById(id);
    }

    /** A button click, then the main looper runs (ButterKnife takes the next click only after that). */
    private void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void typePhone(String digits) {
        // Each call builds a new activity, replacing the one in the field.
        activity = Robolectric.buildActivity(AuthorizationActivity.class).setup().get();
        ((EditText) view(R.id.etPhone)).setText(digits);
    }

    private void openCodeScreen(String digits, int button) {
        typePhone(digits);
        click(button);
        // The code screen is pushed only after the server answers, hence the wait.
        idleUntil(() -> top(activity) instanceof EnterCodeController);
    }

    private void enterCode(String code) {
        ((EditText) view(R.id.etCode)).setText(code);
        click(R.id.btnSend);
    }

    @Test
    public void J3_signInWithExistingPhoneOpensCodeScreen() {
        openCodeScreen("291112233", R.id.btnSignIn);
        // The typed 291112233 becomes Anna's full number, which the code screen receives in its
        // arguments.
        assertEquals(ANNA, top(activity).getArgs().getString("EnterCodeController.phone"));
        assertTrue(server.lastSmsCode(ANNA) != null);
    }

    @Test
    public void J4_registerNewPhoneOpensCodeScreen() {
        openCodeScreen("331234567", R.id.btnSignUp);
        assertEquals(NEW_PHONE, top(activity).getArgs().getString("EnterCodeController.phone"));
        assertTrue(server.lastSmsCode(NEW_PHONE) != null);
    }

    @Test
    public void J5_confirmCodeStoresSessionAndOpensMain() {
        openCodeScreen("291112233", R.id.btnSignIn);
        enterCode(server.lastSmsCode(ANNA));
        // On a correct code the activity finishes and starts MainActivity, and the session then
        // holds Anna's name and a non-empty token.
        idleUntil(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Анна", Session.load().user.name);
        assertTrue(Session.load().token.length() > 0);
    }

    @Test
    public void J6_resendAfterCountdownSendsNewCode() {
        openCodeScreen("291112233", R.id.btnSignIn);
        // The resend button stays off while the countdown runs.
        assertFalse(view(R.id.btnResendCode).isEnabled());
        // Advancing the main looper's clock by 60 seconds runs the countdown out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(view(R.id.btnResendCode).isEnabled());

        click(R.id.btnResendCode);
        // A resend starts a new countdown, so the button is disabled again.
        idleUntil(() -> !view(R.id.btnResendCode).isEnabled());
        assertEquals(activity.getString(R.string.code_resended), ShadowToast.getTextOfLatestToast());
        // The newest code from the server is accepted.
        enterCode(server.lastSmsCode(ANNA));
        idleUntil(() -> Session.load() != null);
    }

    @Test
    public void phoneEmptyOrShort_asksForValidPhone_sendsNothing() {
        typePhone("");
        click(R.id.btnSignIn);
        assertEquals(activity.getString(R.string.please_fill_valid_phone), dialogMessage());
        // Clearing the shadow's dialog record means the next check sees only the dialog from the
        // second click.
        ShadowDialog.reset();
        ((EditText) view(R.id.etPhone)).setText("29111223");
        click(R.id.btnSignUp);
        assertEquals(activity.getString(R.string.please_fill_valid_phone), dialogMessage());
        assertNull(server.lastSmsCode("+37529111223"));
        assertTrue(top(activity) instanceof AuthorizationController);
    }

    @Test
    public void serverErrors_areShownAsTheServersMessage() {
        typePhone("331234567");
        click(R.id.btnSignIn);
        // An unknown number on sign-in gets the server's own error text.
        idleUntil(() -> "user not found".equals(dialogMessage()));

        ((EditText) view(R.id.etPhone)).setText("291112233");
        // A known number on sign-up is refused with the server's text, and the screen stays on
        // AuthorizationController.
        click(R.id.btnSignUp);
        idleUntil(() -> "user already exists".equals(dialogMessage()));
        assertTrue(top(activity) instanceof AuthorizationController);
    }

    @Test
    public void codeShortOrWrong_isRefused_noSession() {
        openCodeScreen("291112233", R.id.btnSignIn);
        // Two digits are refused on the device with not_entered_code.
        enterCode("12");
        assertEquals(activity.getString(R.string.not_entered_code), dialogMessage());
        String right = server.lastSmsCode(ANNA);
        // Picks a four-digit code that differs from the real one, so the server answers with
        // invalid code.
        enterCode(right.equals("0000") ? "1111" : "0000");
        idleUntil(() -> "invalid code".equals(dialogMessage()));
        assertNull(Session.load());
        assertTrue(top(activity) instanceof EnterCodeController);
    }

    @Test
    public void offline_signInAndCodeShowNoConnection_resendDoesNothing() {
        openCodeScreen("291112233", R.id.btnSignIn);
        String code = server.lastSmsCode(ANNA);
        // The countdown is run out first so resend would be enabled, which shows that offline it
        // still does nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        goOffline();

        enterCode(code);
        // Offline, the code is refused at once with no_internet_connection.
        assertEquals(activity.getString(R.string.no_internet_connection), dialogMessage());
        ShadowDialog.reset();
        click(R.id.btnResendCode);
        assertNull(ShadowDialog.getLatestDialog());
        // The resend click shows no dialog and the button stays enabled, so no new countdown
        // started.
        assertTrue(view(R.id.btnResendCode).isEnabled());
        activity.onBackPressed();
        idleUntil(() -> top(activity) instanceof AuthorizationController);
        click(R.id.btnSignIn);
        assertEquals(activity.getString(R.string.no_internet_connection), dialogMessage());
        // The server's last code is unchanged, so neither the resend nor the sign-in reached it.
        assertEquals(code, server.lastSmsCode(ANNA));
        assertNull(Session.load());
    }
}
