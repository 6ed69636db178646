/*
 * Checks the venue page reached from the main activity and the screens opened from it. openPlace
 * signs in, builds the main activity, whose first top controller is the place page, and waits for
 * the venue name and for pending work to settle. It also keeps the activity controller so the
 * restore test can save and destroy the activity. Tests then read the controller's views, tap rows
 * found by their visible text under the window's decor view, and follow the gallery, bonus
 * programme, branch addresses and reviews tab. Layout and images load asynchronously, so settle or
 * idleUntil runs after a step before its results are checked.
 */
package com.tallenor.android.ui.controller.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tallenor.android.R;
import com.tallenor.android.ShopTest;
import com.tallenor.android.ui.activity.PlaceImagesActivity;
import com.tallenor.android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.TimeUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** J13–J17: the venue page, its photos, bonus programme, branches and reviews. */
public class PlaceControllerTest extends ShopTest {

    private MainActivity main;
    /**
     * Kept beside the activity so the restore test can drive its lifecycle with a saved state
     * bundle.
     */
    private ActivityController<MainActivity> activity;

    private PlaceController openPlace() {
        signIn(ANNA);
        main = (activity = Robolectric.buildActivity(MainActivity.class).setup()).get();
        // The cast holds because the place page is the first controller shown after sign-in.
        PlaceController place = (PlaceController) top(main);
        idleUntil(() -> place.tvPlaceName.getText().length() > 0);
        settle();
        return place;
    }

    private View root() {
        // Searching from the decor view covers the whole window, including rows inside nested
        // lists and tabs.
        return main.getWindow().getDecorView();
    }

    @Test
    public void J13_placeTabShowsTheVenue() {
        PlaceController place = openPlace();
        assertEquals("Пиццерия «Тесто»", place.tvPlaceName.getText().toString());
        // Points and discount go through the same format strings the screen uses, so 150.0 and "5"
        // are compared in their formatted form.
        assertEquals(main.getString(R.string.place_points, 150.0), place.tvPlacePoints.getText().toString());
        assertEquals(main.getString(R.string.place_discount, "5"), place.tvPlaceDiscount.getText().toString());
        // Three header photos, matched by three indicator children in the gallery test.
        assertEquals(3, place.vpHeaderImages.getAdapter().getCount());
        assertEquals(View.VISIBLE, place.ivInst.getVisibility());
        assertEquals("https://testo.example", place.tvPlaceSite.getText().toString());
        assertNotNull(viewWithText(root(), main.getString(R.string.reviews)));
        assertNotNull(viewWithText(root(), main.getString(R.string.menu)));
    }

    /**
     * Native graphics mode makes drawing produce real pixels, which the end of this test reads
     * back through drawn.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void J14_headerPhotoOpensFullScreenGallery() {
        PlaceController place = openPlace();
        assertEquals(3, place.vpi.getChildCount());
        place.vpHeaderImages.setCurrentItem(1);
        // The gallery opens at item 1 although the first child view is clicked, so its start page
        // comes from the pager's current item.
        place.vpHeaderImages.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaceImagesActivity.class.getName(), intent.getComponent().getClassName());

        PlaceImagesActivity gallery = Robolectric.buildActivity(PlaceImagesActivity.class, intent).setup().get();
        settle();
        PlaceImagesController pager = (PlaceImagesController) top(gallery);
        assertEquals(3, pager.vpPlaceImages.getAdapter().getCount());
        assertEquals(1, pager.vpPlaceImages.getCurrentItem());
        // The counter is one-based: item 1 of 3 reads as photo 2 of 3, and item 2 as 3 of 3.
        assertNotNull(viewWithText(gallery.getWindow().getDecorView(), gallery.getString(R.string.photos, 2, 3)));
        pager.vpPlaceImages.setCurrentItem(2);
        assertNotNull(viewWithText(gallery.getWindow().getDecorView(), gallery.getString(R.string.photos, 3, 3)));
        // the photo is drawn across the page: the stand-in serves it in one colour, from its path's hash
        int terrace = 0xFF000000 | ("storage/places/1/terrace.png".hashCode() & 0xFFFFFF);
        View page = gallery.getWindow().getDecorView();
        // Pixels near the left edge, at the centre and near the right edge of the middle row must
        // all have that colour, which holds only once the image has loaded and fills the page's
        // width.
        idleUntil(() -> {
            Bitmap shot = drawn(page);
            int y = page.getHeight() / 2;
            return shot.getPixel(1, y) == terrace && shot.getPixel(page.getWidth() / 2, y) == terrace
                    && shot.getPixel(page.getWidth() - 2, y) == terrace;
        });
    }

    /** The view drawn as a screen shows it: Fresco starts its 300 ms fade-in at the first draw. */
    private static Bitmap drawn(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The first draw starts the fade-in; settling lets it run to its end before the second
        // draw captures the final image.
        view.draw(new Canvas(shot));
        settle();
        view.draw(new Canvas(shot));
        return shot;
    }

    @Test
    public void J15_bonusRowShowsLevels() {
        openPlace();
        tapText(root(), main.getString(R.string.bonus_program));
        // Tapping the bonus row pushes its controller at once, so it can be cast without waiting.
        PlaceBonusProgramController bonus = (PlaceBonusProgramController) top(main);
        // The three levels read 5, 7 and 10 percent, with one member counted at each of the first
        // two levels.
        assertEquals("5%", bonus.tvFirstLevelPercent.getText().toString());
        assertEquals("7%", bonus.tvSecondLevelPercent.getText().toString());
        assertEquals("10%", bonus.tvThirdLevelPercent.getText().toString());
        assertEquals("1", bonus.tvFirstLevelPeopleCount.getText().toString());
        assertEquals("1", bonus.tvSecondLevelPeopleCount.getText().toString());
        bonus.flBonusProgramRules.performClick();
        settle();
        // The rules open as a dialog whose standard message view holds the rules text.
        TextView rules = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(rules.getText().toString().startsWith("Скидка растёт с уровнем"));
    }

    /** The bonus programme and the place's tabs come back with their data after the app's process is restored. */
    @Test
    public void J15_J17_restoredScreensKeepTheirPlace() {
        openPlace();
        tapText(root(), main.getString(R.string.bonus_program));
        Bundle state = new Bundle();
        // Saves the bonus screen's state, then tears the activity down as the system would before
        // rebuilding it from the bundle.
        activity.saveInstanceState(state).pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        settle();
        PlaceBonusProgramController bonus = (PlaceBonusProgramController) top(main);
        // The restored bonus screen shows its data again without a fresh tap on the bonus row.
        assertEquals("5%", bonus.tvFirstLevelPercent.getText().toString());
        bonus.flBonusProgramRules.performClick();
        // After back the place page is on top and reloads, hence the wait for its name.
        main.onBackPressed();
        PlaceController place = (PlaceController) top(main);
        idleUntil(() -> place.tvPlaceName.getText().length() > 0);
        settle();
        assertNotNull(viewWithText(root(), main.getString(R.string.menu)));
        // Page 1 of the place's pager is the reviews tab, which must also work on the restored
        // page.
        place.vp.setCurrentItem(1);
        settle();
        shown(root(), "Лучшая маргарита в городе");
    }

    @Test
    public void J16_addressesOnMapThenBranchHoursAndCall() {
        openPlace();
        tapText(root(), main.getString(R.string.addresses_filials));
        PlaceAddressesController addresses = (PlaceAddressesController) top(main);
        // Two branches give two markers; the map then sits at zoom 16, centred within 1e-5 of the
        // asserted latitude.
        idleUntil(() -> addresses.mapView.getMarkers().size() == 2);
        assertEquals(16, addresses.mapView.getZoom());
        assertEquals(53.9037, addresses.mapView.getCenter().latitude, 1e-5);
        tapText(root(), "Гродно, ул. Советская, 12");
        // Tapping a branch address pushes its detail screen, which shows a single marker.
        PlaceAddressDetailController detail = (PlaceAddressDetailController) top(main);
        assertEquals("2 этаж", detail.tvPlaceAddressInfo.getText().toString());
        assertEquals(1, detail.mapView.getMarkers().size());
        int[] days = {R.id.rgSunday, R.id.rgMonday, R.id.rgTuesday, R.id.rgWednesday, R.id.rgThursday, R.id.rgFriday, R.id.rgSaturday};
        // Calendar numbers days from Sunday = 1, so days[today - 1] maps, for example, Tuesday (3)
        // to index 2, rgTuesday.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        assertEquals(days[today - 1], detail.rgDays.getCheckedRadioButtonId());
        // another day shows its hours (Sunday 12:00–21:00, Monday 9:00–22:00)
        boolean sunday = today == Calendar.SUNDAY;
        // Picks a day other than today, so checking it always changes the selection and the hours
        // shown.
        detail.rgDays.check(sunday ? R.id.rgMonday : R.id.rgSunday);
        assertEquals(sunday ? main.getString(R.string.address_works_time, "9", "00", "22", "00")
                : main.getString(R.string.address_works_time, "12", "00", "21", "00"),
                detail.tvPlaceAddressWorkTime.getText().toString());
        tapText(root(), "+375291230002");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The '+' of the phone number is percent-encoded as %2B in the tel URI.
        assertEquals("tel:%2B375291230002", dial.getData().toString());
    }

    @Test
    public void J17_reviewsTabShowsRatingAndReviews() {
        PlaceController place = openPlace();
        // Index 1 of the place's pager is the reviews tab; settling lets its list load and lay
        // out.
        place.vp.setCurrentItem(1);
        settle();
        // The rating 4.5 is shown with the reviews, alongside each reviewer's name and text.
        shown(root(), "4.5");
        shown(root(), "Вкусно, но долго ждали");
        shown(root(), "Игорь");
        shown(root(), "Лучшая маргарита в городе");
        // The answer's views share one parent, which is used to find the date view of that answer
        // alone.
        View answer = (View) shown(root(), "Спасибо, Игорь! Ждём снова.").getParent();
        // the answer's own date, not the review's
        assertEquals(TimeUtils.dateMonthShort.format(new GregorianCalendar(2018, Calendar.MARCH, 11).getTime()) + " в 09:00",
                ((TextView) answer.findViewById(R.id.tvReviewAnswerPostDate)).getText().toString());
    }
}
