/*
 * Reads the App instance's resources and display metrics to convert dp to pixels and to report the
 * status bar height and the screen size in pixels.
 */
package unnamed;

import android.util.DisplayMetrics;

import com.tallenor.android.App;

public final class DisplayUtils {

    public static int dpToPx(final float dp) {
        final DisplayMetrics metrics = App.getInstance().getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 0.4dp at density 3 gives 1.2 + 0.5 = 1.7, which becomes 1.
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform defines no such dimen, and the check below
        // handles that case.
        int resourceId = App.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = App.getInstance().getResources().getDimensionPixelSize(resourceId);
        }

        // Returns 0 when the platform dimen is missing.
        return result;
    }

    public static int getScreenWidth() {
        DisplayMetrics displaymetrics = App.getInstance().getResources().getDisplayMetrics();

        return displaymetrics.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics displaymetrics = App.getInstance().getResources().getDisplayMetrics();

        return displaymetrics.heightPixels;
    }

}
