package com.tallenor.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.google.gson.Gson;
import com.tallenor.android.R;
import com.tallenor.android.ui.activity.AuthorizationActivity;
import com.tallenor.android.ui.controller.place.PlaceController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;
import unnamed.AccountPreferences;
import unnamed.ApiClient;
import unnamed.AuthResponse;
import unnamed.Session;

/** J1: the launcher screen routes by the stored session. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private ApiServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = ApiServer.start(0);
        AccountPreferences.getInstance().preferences.edit().putString("main_url", server.baseUrl()).commit();
        ApiClient.clearClient();
        Session.clear();
    }

    @After
    public void stop() {
        Session.clear();
        ApiClient.clearClient();
        server.stop();
    }

    @Test
    public void J1_withoutSessionOpensAuthorization() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AuthorizationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void J1_withSessionOpensMainOnPlaceTab() {
        String token = server.issueToken("+375291112233");
        Session.storeUser(new Gson().fromJson("{\"status\":\"success\",\"data\":{\"token\":\"" + token + "\","
                + "\"user\":{\"name\":\"Anna\",\"surname\":\"Kovaleva\",\"city\":{\"id\":101,\"name\":\"Minsk\"}}}}",
                AuthResponse.class));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(R.id.action_place, main.bnv.getSelectedItemId());
        Router router = Conductor.attachRouter(main, (ViewGroup) main.findViewById(R.id.mainContainer), null);
        assertEquals(1, router.getBackstackSize());
        assertTrue(router.getBackstack().get(0).controller() instanceof PlaceController);
    }
}
