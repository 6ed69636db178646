package com.tallenor.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import apistub.ApiServer;
import okhttp3.FormBody;
import unnamed.AccountPreferences;
import unnamed.ApiClient;
import unnamed.CartManager;
import unnamed.RouterActivity;
import unnamed.Session;

/**
 * Base of the job tests: the API stand-in runs in-process on a free loopback port, and the app is
 * pointed at it through its own setting, the main_url preference. Every test starts signed out,
 * with no cart.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /** Seeded users of the stand-in: both have a complete profile and are members of place 1. */
    protected static final String ANNA = "+375291112233";
    protected static final String IGOR = "+375295556677";

    protected ApiServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        // ButterKnife ignores clicks until a task it posts after each click runs; a test that
        // ended right after a click left that task unrun, so clicks are enabled again here.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        server = ApiServer.start(0);
        AccountPreferences.getInstance().preferences.edit().clear().putString("main_url", server.baseUrl()).commit();
        dropBuiltApi();
        Session.clear();
        CartManager.clearCart();
    }

    @After
    public void stopServer() {
        Session.clear();
        ApiClient.clearClient();
        server.stop();
    }

    /**
     * The app builds its API client once per process and reads main_url only then; a test starts
     * as a new process would, with none built yet.
     */
    protected static void dropBuiltApi() throws ReflectiveOperationException {
        for (String name : new String[] {"sharedClient", "apiService"}) {
            Field field = ApiClient.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Signs in as the app does (login, the SMS code, activate) and stores the session. */
    protected void signIn(String phone) {
        ApiClient.getApi().login(new FormBody.Builder().add("phone", phone).build()).blockingGet();
        Session.storeUser(ApiClient.getApi().activateCode(new FormBody.Builder().add("phone", phone)
                .add("code", server.lastSmsCode(phone)).add("device_type", "android").build()).blockingGet());
    }

    /**
     * Registers a new phone as the app does (register, the SMS code, activate), completes its
     * profile and stores the session. The new user is a member of no place.
     */
    protected void signUp(String phone) {
        ApiClient.getApi().register(new FormBody.Builder().add("phone", phone).build()).blockingGet();
        Session.storeUser(ApiClient.getApi().activateCode(new FormBody.Builder().add("phone", phone)
                .add("code", server.lastSmsCode(phone)).add("device_type", "android").build()).blockingGet());
        Session.storeUserKeepingToken(ApiClient.getApi().updateUser(new FormBody.Builder().add("name", "Олег")
                .add("surname", "Новиков").add("birthday", "1995-02-03 00:00:00").add("city", "101")
                .add("sex", "male").add("marital_status", "single").build()).blockingGet());
    }

    /** Takes the device off every network (the app's own check then reports none). */
    protected static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).clearAllNetworks();
    }

    /** Runs the main looper until the condition holds (requests run on real background threads). */
    protected static void idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) fail("condition not met in 10 s");
                Thread.sleep(20);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The message of the latest dialog, or null while none has been shown. */
    protected static String dialogMessage() {
        if (ShadowDialog.getLatestDialog() == null) return null;
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The view of a row of a list (a RecyclerView) on the top screen, scrolled into view. */
    protected static View listRow(RouterActivity activity, int listId, int position) {
        RecyclerView list = top(activity).getView().findViewById(listId);
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The router of a RouterActivity (the field the activity keeps it in). */
    protected static Router router(RouterActivity activity) {
        try {
            Field field = RouterActivity.class.getDeclaredField("router");
            field.setAccessible(true);
            return (Router) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The controller on top of the activity's back stack. */
    protected static Controller top(RouterActivity activity) {
        Router router = router(activity);
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }
}
