/*
 * Clicks each bottom-navigation tab in turn and waits for its controller to be on top. The tabs
 * and screens arrays are parallel, and after every click the router must hold exactly one
 * controller and the tab must be selected, so switching tabs replaces the back stack instead of
 * stacking screens.
 */
package com.tallenor.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tallenor.android.R;
import com.tallenor.android.ServerTest;
import com.tallenor.android.ui.controller.discount.DiscountController;
import com.tallenor.android.ui.controller.news.NewsController;
import com.tallenor.android.ui.controller.place.PlaceController;
import com.tallenor.android.ui.controller.play.PlayController;
import com.tallenor.android.ui.controller.profile.ProfileController;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J2: the bottom navigation shows each tab's screen. */
public class MainActivityTest extends ServerTest {

    @Test
    public void J2_eachTabShowsItsController() {
        signIn(ANNA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.action_news, R.id.action_discount, R.id.action_start_game, R.id.action_more, R.id.action_place};
        Class<?>[] screens = {NewsController.class, DiscountController.class, PlayController.class, ProfileController.class, PlaceController.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Copied into a local so the lambda gets an effectively final value on each pass.
            Class<?> screen = screens[i];
            idleUntil(() -> screen.isInstance(top(main)));
            assertEquals(1, router(main).getBackstackSize());
            assertEquals(tabs[i], main.bnv.getSelectedItemId());
        }
    }
}
