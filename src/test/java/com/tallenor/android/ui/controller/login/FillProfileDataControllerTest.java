/*
 * Drives the profile-completion screen through the real sign-up path and checks what a save does.
 * openForm builds the authorization activity, signs a fresh phone up with the SMS code the test
 * server recorded, and waits until the profile form is on top. typeInDialog and choose then fill
 * rows of the form's list by index, the text rows through an edit dialog and the choice rows
 * through an AlertDialog list. Each helper waits for the expected controller before returning, so
 * later steps act on the right screen. The tests cover a full save that reaches the main screen, a
 * form filled from a stored user, and saves that are refused.
 */
package com.tallenor.android.ui.controller.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallenor.android.R;
import com.tallenor.android.ServerTest;
import com.tallenor.android.ui.controller.dialog.EditProfileDialogController;
import com.tallenor.android.ui.activity.AuthorizationActivity;
import com.tallenor.android.ui.controller.profile.CityPickerController;
import com.tallenor.android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AuthResponse;
import unnamed.Session;

/** J7: a newly activated user completes the profile. */
public class FillProfileDataControllerTest extends ServerTest {

    private AuthorizationActivity activity;

    /**
     * Looks the id up inside whichever controller is on top of the activity's stack, so the result
     * changes as dialogs and pickers are pushed and popped.
     */
    private View view(int id) {
        return top(activity).getView().findViewById(id);
    }

    private void typeInDialog(int row, String text) {
        // Rows follow the form's order as the tests use it: 0 name, 1 surname, 2 sex, 3 birthday,
        // 4 marital status, 5 city.
        listRow(activity, R.id.ph, row).performClick();
        idleUntil(() -> top(activity) instanceof EditProfileDialogController);
        ((EditText) view(R.id.etDialogInput)).setText(text);
        // Waiting for the form again afterwards keeps the next row click from landing on the
        // dialog's view.
        view(R.id.btnDialogOk).performClick();
        idleUntil(() -> top(activity) instanceof FillProfileDataController);
    }

    private void choose(int row, int item) {
        // The list item is clicked with position and id both set to item, so item 1 picks the
        // second entry of the dialog.
        listRow(activity, R.id.ph, row).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    /** A new phone signed up through the screens, up to the profile form. */
    private void openForm() {
        activity = Robolectric.buildActivity(AuthorizationActivity.class).setup().get();
        idleUntil(() -> top(activity) instanceof AuthorizationController);
        ((EditText) view(R.id.etPhone)).setText("331234567");
        // The digits are typed without a country code, yet the SMS code is read from the server
        // under the number with +375 in front, so sign-up must send the full number.
        view(R.id.btnSignUp).performClick();
        idleUntil(() -> top(activity) instanceof EnterCodeController);
        ((EditText) view(R.id.etCode)).setText(server.lastSmsCode("+375331234567"));
        view(R.id.btnSend).performClick();
        idleUntil(() -> top(activity) instanceof FillProfileDataController);
    }

    @Test
    public void J7_newUserFillsProfileAndReachesMain() {
        openForm();

        typeInDialog(0, "Olga");
        typeInDialog(1, "Petrova");
        // The second sex entry is what the assertions later expect as "female"; choose(4, 1)
        // likewise yields "married".
        choose(2, 1);
        listRow(activity, R.id.ph, 3).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here: 4 is the fifth month, which is why the stored birthday below
        // ends in -05-07.
        date.updateDate(1990, 4, 7);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        choose(4, 1);
        // The City row, empty and never scrolled into view, still refuses the form.
        shadowOf(Looper.getMainLooper()).idle();
        // A null holder shows that row 5 has no bound view, so the refusal at save must come from
        // the form's data rather than from a view.
        assertNull(((RecyclerView) view(R.id.ph)).findViewHolderForAdapterPosition(5));
        view(R.id.btnSave).performClick();
        assertEquals(activity.getString(R.string.fill_all_fields), dialogMessage());
        // Lets the dialog shown by the refused save finish on the main looper before the form is
        // checked and used again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof FillProfileDataController);
        listRow(activity, R.id.ph, 5).performClick();
        idleUntil(() -> top(activity) instanceof CityPickerController);
        ((EditText) view(R.id.etCityInput)).setText("Грод");
        // The first prediction for the typed prefix is the city the server knows as id 102,
        // asserted at the end.
        listRow(activity, R.id.phCityPredictions, 0).performClick();
        idleUntil(() -> top(activity) instanceof FillProfileDataController);

        view(R.id.btnSave).performClick();
        // A successful save finishes the authorization activity and starts the main activity,
        // which the next line checks.
        idleUntil(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Olga", Session.load().user.name);
        assertEquals("1990-05-07", Session.load().user.birthday);
        assertEquals("female", Session.load().user.sex);
        assertEquals("married", Session.load().user.maritalStatus);
        assertEquals(102, Session.load().user.city.id);
    }

    @Test
    public void J7_noSexAndAnUnknownMaritalStatus_showNotSpecified() {
        // Stores a user whose JSON has no sex at all and a marital status that has no entry in the
        // form.
        Session.storeUser(new Gson().fromJson("{\"data\":{\"user\":{\"marital_status\":\"divorced\"}}}", AuthResponse.class));
        activity = Robolectric.buildActivity(AuthorizationActivity.class).setup().get();
        // Pushes the form directly, so it is filled from the session stored above rather than from
        // a sign-up.
        activity.pushController(new FillProfileDataController());
        assertEquals(activity.getString(R.string.none), ((TextView) listRow(activity, R.id.ph, 2).findViewById(R.id.tvHint)).getText().toString());
        assertEquals(activity.getString(R.string.none), ((TextView) listRow(activity, R.id.ph, 4).findViewById(R.id.tvHint)).getText().toString());
    }

    @Test
    public void save_withMissingFields_orOffline_isRefused() {
        openForm();
        typeInDialog(0, "Olga");
        view(R.id.btnSave).performClick();
        assertEquals(activity.getString(R.string.fill_all_fields), dialogMessage());
        shadowOf(Looper.getMainLooper()).idle();
        // Only the name is filled, yet offline the save reports no connection instead of missing
        // fields, so connectivity is checked before the fields.
        goOffline();
        view(R.id.btnSave).performClick();
        assertEquals(activity.getString(R.string.no_internet_connection), dialogMessage());
        assertTrue(top(activity) instanceof FillProfileDataController);
        // Neither refused save wrote the typed name into the stored session.
        assertNull(Session.load().user.name);
    }
}
