/*
 * Tests the Discount tab of the main screen, signed in once as a user who has a code and once as a
 * new user who has not joined. The first test waits for the controller and its code text. It then
 * checks the QR image, copying to the clipboard on click, and a share chooser on long click. The
 * second expects the tab to send the user to the Play tab with a snackbar.
 */
package com.tallenor.android.ui.controller.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.BottomNavigationView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallenor.android.R;
import com.tallenor.android.ServerTest;
import com.tallenor.android.ui.controller.play.PlayController;
import com.tallenor.android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J24: the Discount tab shows my own code. */
public class DiscountControllerTest extends ServerTest {

    @Test
    public void J24_myCodeShownAsQrAndText_copiedOnTap_sharedOnLongPress() {
        signIn(ANNA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.action_discount).performClick();
        // The code loads from the server, so the test waits until the text view is filled, not
        // only until the controller is on top.
        idleUntil(() -> top(main) instanceof DiscountController
                && ((TextView) main.findViewById(R.id.tvDiscountCode)).length() > 0);

        TextView code = main.findViewById(R.id.tvDiscountCode);
        assertEquals("1000001", code.getText().toString());
        ImageView qr = main.findViewById(R.id.ivQrDiscountCode);
        // The QR is expected as a bitmap drawable; the cast fails if another kind is set.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());

        code.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.code_copied), ShadowToast.getTextOfLatestToast());

        // performLongClick returns true only when a listener consumed the long click.
        assertTrue(code.performLongClick());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent under EXTRA_INTENT, whose text has to contain the
        // code.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("1000001"));
    }

    @Test
    public void notJoined_showsMessageAndSwitchesToPlayTab() {
        // A freshly registered number has not joined, so it has no code to show.
        signUp("+375297778899");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.action_discount).performClick();
        idleUntil(() -> top(main) instanceof PlayController);

        TextView snackbar = main.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(main.getString(R.string.you_not_joined), snackbar.getText().toString());
        // The bottom navigation's selection moves to the game tab along with the controller.
        assertEquals(R.id.action_start_game, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
    }
}
