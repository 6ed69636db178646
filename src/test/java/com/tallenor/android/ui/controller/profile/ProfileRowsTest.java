/*
 * Checks the rows of the Profile tab that lead elsewhere: coupons at position 1, history at 3 and
 * the ad strip at 5, plus history opened from a push. Rows are taken from the lists by adapter
 * position after a forced layout, so the assertions read bound views and not adapter data alone.
 * Every wait also requires at least one resolver in the list, because lists fill asynchronously
 * and an empty answer still gives one row, an EmptyTextHolder.
 */
package com.tallenor.android.ui.controller.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.tallenor.android.R;
import com.tallenor.android.ServerTest;
import com.tallenor.android.ui.controller.discount.DiscountController;
import com.tallenor.android.ui.activity.ProfileHistoryActivity;
import com.tallenor.android.ui.main.MainActivity;
import com.tallenor.android.ui.main.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.CouponHolder;
import unnamed.EmptyTextHolder;
import unnamed.HistoryItemHolder;

/** J30 coupons, J31 history, J32 an ad: the rows of the Profile tab. */
public class ProfileRowsTest extends ServerTest {

    /**
     * Unlike ProfileControllerTest, this does not sign in; each test signs in or up first.
     */
    private MainActivity openProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.action_more).performClick();
        idleUntil(() -> top(main) instanceof ProfileController);
        return main;
    }

    /** The row view at a position of a list, laid out as the list shows it. */
    private static View row(PlaceHolderView list, int position) {
        // Measuring and laying out the list at a fixed 480 by 4000 makes it bind its rows;
        // findViewHolderForAdapterPosition gives null for a position not laid out, so the tall
        // height keeps every row within reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static MyCouponsController openCoupons(MainActivity main) {
        // Position 1 of the profile list is the coupons row.
        row(((ProfileController) top(main)).placeHolderView, 1).findViewById(R.id.flRowRoot).performClick();
        idleUntil(() -> top(main) instanceof MyCouponsController
                && ((MyCouponsController) top(main)).phCoupons.getViewResolverCount() > 0);
        return (MyCouponsController) top(main);
    }

    private static HistoryController openHistory(MainActivity main) {
        // Position 3 of the profile list is the history row.
        row(((ProfileController) top(main)).placeHolderView, 3).findViewById(R.id.flRowRoot).performClick();
        idleUntil(() -> top(main) instanceof HistoryController
                && ((HistoryController) top(main)).phHistory.getViewResolverCount() > 0);
        return (HistoryController) top(main);
    }

    @Test
    public void J30_myCoupons_openOne_useItShowsItsCode() {
        signIn(ANNA);
        MainActivity main = openProfile();
        MyCouponsController coupons = openCoupons(main);

        // Both coupons of the signed-in user must be listed.
        assertEquals(2, coupons.phCoupons.getViewResolverCount());
        View card = row(coupons.phCoupons, 0);
        assertEquals("Вторая пицца за полцены", text(card, R.id.tvCouponTitle));
        assertEquals("25 %", text(card, R.id.tvCouponDiscountPercent));
        // Clicking the card opens that coupon's own screen.
        card.findViewById(R.id.acvCouponRoot).performClick();
        idleUntil(() -> top(main) instanceof CouponController);
        View coupon = top(main).getView();
        assertEquals("При заказе двух пицц 30 см", text(coupon, R.id.tvCouponDescription));

        coupon.findViewById(R.id.btnUseCoupon).performClick();
        // The discount screen fills its code asynchronously, so the wait also requires a non-empty
        // code.
        idleUntil(() -> top(main) instanceof DiscountController
                && text(top(main).getView(), R.id.tvDiscountCode).length() > 0);
        assertEquals("10001001", text(top(main).getView(), R.id.tvDiscountCode));
    }

    @Test
    public void J31_history_showsMyActivity() {
        signIn(ANNA);
        MainActivity main = openProfile();
        HistoryController history = openHistory(main);

        // The first row must be a real history entry, not the empty-list holder.
        assertTrue(history.phHistory.getViewResolverAtPosition(0) instanceof HistoryItemHolder);
        assertEquals("Вы присоединились к Пиццерия «Тесто»", text(row(history.phHistory, 0), R.id.tvHistoryText));
    }

    @Test
    public void J31_historyOpenedFromAHistoryPush() {
        signIn(ANNA);
        // A push reaches the app as extras on the splash screen's intent; the "history" type sends
        // it to the history activity, not to MainActivity.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("type", "history").putExtra("id", 0L);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ProfileHistoryActivity.class.getName(), next.getComponent().getClassName());

        // The history activity is built from the intent the splash screen started, so it gets the
        // same extras.
        ProfileHistoryActivity activity = Robolectric.buildActivity(ProfileHistoryActivity.class, next).setup().get();
        idleUntil(() -> top(activity) instanceof HistoryController
                && ((HistoryController) top(activity)).phHistory.getViewResolverCount() > 0);
        assertTrue(((HistoryController) top(activity)).phHistory.getViewResolverAtPosition(0) instanceof HistoryItemHolder);
    }

    @Test
    public void J32_adWithVideo_loadsItInThePlayer() {
        signIn(ANNA);
        MainActivity main = openProfile();
        ProfileController profile = (ProfileController) top(main);
        idleUntil(() -> profile.placeHolderView.getViewResolverCount() == 6);
        // Row 5 holds a nested PlaceHolderView with the same id ph, and its banners are laid out
        // through the same row helper.
        PlaceHolderView strip = row(profile.placeHolderView, 5).findViewById(R.id.ph);
        View banner = row(strip, 1);
        assertEquals("Как мы готовим", text(banner, R.id.tvAdsTitle));

        banner.findViewById(R.id.layAdsRoot).performClick();
        // The player and its video id are set up asynchronously, so both are waited for before
        // being read.
        idleUntil(() -> top(main) instanceof AdsController && ((AdsController) top(main)).yvpAds.youTubePlayer != null
                && ((AdsController) top(main)).yvpAds.youTubePlayer.getVideoId() != null);
        AdsController ad = (AdsController) top(main);
        // The video is loaded into the visible player and paused there until the user starts it.
        assertEquals("aqz-KE-bpKQ", ad.yvpAds.youTubePlayer.getVideoId());
        assertEquals(View.VISIBLE, ad.yvpAds.getVisibility());
        assertEquals("Посмотрите, как печётся пицца", text(ad.getView(), R.id.tvAdsText));
    }

    @Test
    public void notAMember_noCoupons_emptyHistory() {
        // A freshly signed-up user is a member of no place, so both lists come back empty.
        signUp("+375297778899");
        MainActivity main = openProfile();
        MyCouponsController coupons = openCoupons(main);
        assertTrue(coupons.phCoupons.getViewResolverAtPosition(0) instanceof EmptyTextHolder);
        assertEquals(main.getString(R.string.no_coupons), text(row(coupons.phCoupons, 0), R.id.tvEmpty));

        // Back pops the coupons screen, so the history row can be opened from the profile list
        // again.
        main.onBackPressed();
        idleUntil(() -> top(main) instanceof ProfileController);
        HistoryController history = openHistory(main);
        assertTrue(history.phHistory.getViewResolverAtPosition(0) instanceof EmptyTextHolder);
        assertEquals(main.getString(R.string.empty_history), text(row(history.phHistory, 0), R.id.tvEmpty));
    }
}
