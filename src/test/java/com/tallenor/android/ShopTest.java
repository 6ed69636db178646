package com.tallenor.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallenor.android.ui.main.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

import okhttp3.FormBody;
import unnamed.ApiClient;

/** Job tests of the venue and shop screens: find a shown text and tap it as a user would. */
public abstract class ShopTest extends ServerTest {

    /** The shown view whose text is exactly the given text, or null. */
    protected static TextView viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits (scrolling the lists down) until the text is shown, and returns its view. */
    protected static TextView shown(View root, String text) {
        idleUntil(() -> viewWithText(root, text) != null || scrollDown(root));
        return viewWithText(root, text);
    }

    /** Waits until the text is shown, then taps it (or the nearest parent that takes taps). */
    protected static void tapText(View root, String text) {
        View view = shown(root, text);
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            if (!(view.getParent() instanceof View)) fail("nothing takes a tap on " + text);
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Scrolls each shown list down a little, as a user looking for a row does; false to go on waiting. */
    private static boolean scrollDown(View root) {
        if (root instanceof RecyclerView && root.isShown()) root.scrollBy(0, 100);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) scrollDown(((ViewGroup) root).getChildAt(i));
        }
        return false;
    }

    /** Signs in (unless phone is null), opens the Place tab and taps its Menu row: the menu categories screen on top. */
    protected MainActivity openMenu(String phone) {
        if (phone != null) signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapText(main.getWindow().getDecorView(), main.getString(R.string.menu));
        return main;
    }

    /** Puts a line into the user's server cart through the app's API, as another device would. */
    protected static void addToServerCart(long productId, long variantId) {
        ApiClient.getApi().addToCart(new FormBody.Builder().add("place_id", "1").add("product_id", String.valueOf(productId))
                .add("payment_method", "money").add("variant_id", String.valueOf(variantId)).build()).blockingGet();
    }

    /** The cart badge in the toolbar of the screen on top ("" when hidden). */
    protected static String badge(MainActivity main) {
        TextView badge = top(main).getView().findViewById(R.id.tv_toolbar_action_3_badge_counter);
        return badge.isShown() ? badge.getText().toString() : "";
    }

    /** Lets posted work, layout and short animations run. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
