package unnamed;

import android.app.DatePickerDialog;
import android.support.v4.util.Pair;
import android.widget.DatePicker;

final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    private final SettingsRowView owner;

    BirthdayDateSetListener(SettingsRowView owner) {
        this.owner = owner;
    }

    /**
     * Set birthday date by date picker value
     * @param view a {@link DatePicker} instance
     * @param year year value
     * @param monthOfYear month value
     * @param dayOfMonth day value
     */
    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Picker months are zero-based, so 1 is added, and month and day are padded to two digits:
        // (2001, 2, 5) gives "2001-03-05".
        String month = String.valueOf(monthOfYear + 1);
        if (monthOfYear + 1 < 10)
            month = "0" + (monthOfYear + 1);
        String day = String.valueOf(dayOfMonth);
        if (dayOfMonth < 10)
            day = "0" + dayOfMonth;
        ((OnSettingEditedCallback) owner.controllerRef.get()).onSettingEdited(
                new Pair<>(SettingsRowView.SettingType.BIRTHDAY, year + "-" + month + "-" + day));
    }
}
