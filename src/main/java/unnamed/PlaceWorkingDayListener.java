/*
 * Turns a day button check in the working-hours radio group into a pair of day numbers. It asks
 * the place address controller to show that day's work time.
 */
package unnamed;

import android.widget.RadioGroup;
import android.support.v4.util.Pair;

import com.tallenor.android.R;
import com.tallenor.android.ui.controller.place.PlaceAddressDetailController;

import java.util.Calendar;

public final class PlaceWorkingDayListener implements RadioGroup.OnCheckedChangeListener {
    private final PlaceAddressDetailController controller;

    public PlaceWorkingDayListener(PlaceAddressDetailController placeAddressDetailController) {
        this.controller = placeAddressDetailController;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each day maps to a 1-based and a 0-based number, both starting on Sunday
        int dayOfWeek = 0;
        PlaceAddressDetailController placeAddressDetailController = this.controller;
        // For example, checking Friday gives the pair (Calendar.FRIDAY, 5), which is (6, 5)
        // because Calendar counts Sunday as 1 and Saturday as 7.
        switch (i) {
            case R.id.rgFriday:
                dayOfWeek = Calendar.FRIDAY;
                i = 5;
                break;
            case R.id.rgMonday:
                dayOfWeek = Calendar.MONDAY;
                i = 1;
                break;
            case R.id.rgSaturday:
                dayOfWeek = Calendar.SATURDAY;
                i = 6;
                break;
            case R.id.rgSunday:
                dayOfWeek = Calendar.SUNDAY;
                i = 0;
                break;
            case R.id.rgThursday:
                dayOfWeek = Calendar.THURSDAY;
                i = 4;
                break;
            case R.id.rgTuesday:
                dayOfWeek = Calendar.TUESDAY;
                i = 2;
                break;
            case R.id.rgWednesday:
                dayOfWeek = Calendar.WEDNESDAY;
                i = 3;
                break;
            // An id that matches no day button leaves dayOfWeek at 0 and sets the index to 0, so
            // the pair is (0, 0).
            default:
                i = 0;
                break;
        }
        // The incoming id parameter is reused to hold the zero-based index, so the pair holds the
        // Calendar constant first and that index second.
        placeAddressDetailController.showWorkTimeForDay(new Pair<>(dayOfWeek, i));
    }
}
