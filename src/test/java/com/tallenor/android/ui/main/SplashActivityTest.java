/*
 * Launches SplashActivity with and without a stored session and checks which activity it starts
 * next. With no session it goes to authorization and finishes itself; with a session it starts
 * MainActivity, which the test then builds from that very intent to check it opens on the Place
 * tab with a back stack of one. A push of a type other than history still leads to MainActivity.
 */
package com.tallenor.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tallenor.android.R;
import com.tallenor.android.ServerTest;
import com.tallenor.android.ui.activity.AuthorizationActivity;
import com.tallenor.android.ui.controller.place.PlaceController;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J1: the launcher screen routes by the stored session. */
public class SplashActivityTest extends ServerTest {

    @Test
    public void J1_withoutSessionOpensAuthorization() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AuthorizationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void J1_withSessionOpensMainOnPlaceTab() {
        signIn(ANNA);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building from the started intent carries over whatever extras the splash screen set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(R.id.action_place, main.bnv.getSelectedItemId());
        assertEquals(1, router(main).getBackstackSize());
        assertTrue(top(main) instanceof PlaceController);
    }

    @Test
    public void J1_pushOfAnotherTypeOpensMain() {
        signIn(ANNA);
        Intent push = new Intent(Intent.ACTION_MAIN).putExtra("type", "promo");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
