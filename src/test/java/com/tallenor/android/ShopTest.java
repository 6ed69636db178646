package com.tallenor.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;

import java.time.Duration;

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

    /** Runs what the last test left queued (ButterKnife re-enables its clicks by a posted task). */
    @After
    public void runQueuedTasks() {
        settle();
    }

    /** Lets posted work, layout and short animations run. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
