/*
 * Formats times for display. It holds shared date patterns and builds a minutes:seconds duration
 * string, a countdown or day count for an expiry date, and an open, closed or hours label for a
 * schedule. setExpiryText and setWorkingHours write into the given TextView with App string
 * resources. Both read the clock themselves, so their output depends on when they run.
 */
package unnamed;

import android.widget.TextView;

import com.tallenor.android.App;
import com.tallenor.android.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TimeUtils {

    /**
     * These formatters are shared statics and SimpleDateFormat is not synchronized, so use each
     * from one thread at a time. All of them use the 24-hour clock hour "HH".
     */
    public static final DateFormat timeSeconds = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public static final DateFormat timeMinutes = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static final DateFormat minutesOnly = new SimpleDateFormat("mm", Locale.getDefault());
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final DateFormat dateTimeSeconds = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final DateFormat dateMonthShort = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    public static final DateFormat timeDateLong = new SimpleDateFormat("HH:mm, dd MMMM yyyy", Locale.getDefault());


    /**
     * Minutes are not capped at 59, and seconds are what remains after the whole minutes. For
     * example, 3725000 ms gives 62 minutes and 3725-3720 = 5 seconds, so "62:05".
     */
    public static String formatDuration(long time) {
        return String.format(Locale.getDefault(), "%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(time),
                TimeUnit.MILLISECONDS.toSeconds(time) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time))
        );
    }

    public static void setExpiryText(Calendar expiryDate, TextView textView) {
        // Both sides are whole days since the epoch in UTC, so an expiry later on the current UTC
        // day gives days 0, not expired; one earlier that day is expired.
        long endDays = TimeUnit.MILLISECONDS.toDays(expiryDate.getTimeInMillis());
        long days = endDays - TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());

        // This check compares exact milliseconds, while the hour and day counts below compare
        // whole boundaries.
        if (expiryDate.getTimeInMillis() < System.currentTimeMillis()) {
            textView.setText(App.getInstance().getString(R.string.coupon_expired));
        } else {
            long endHours = TimeUnit.MILLISECONDS.toHours(expiryDate.getTimeInMillis());
            // Whole UTC epoch hours, so the 24 limit counts hour boundaries crossed. For example,
            // at 10:30 with expiry at 10:10 the next day (UTC), the expiry is 23h40m away but 24
            // apart, so it shows a day count of 1.
            long hours = endHours - TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis());

            if (hours < 24) {
                long difference = expiryDate.getTimeInMillis() - System.currentTimeMillis();
                // Shows hours:minutes of the remaining time with the seconds dropped. For example,
                // 5h07m30s left shows "05:07", since 307 minutes % 60 = 7.
                textView.setText(String.format(Locale.getDefault(), "%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(difference),
                        TimeUnit.MILLISECONDS.toMinutes(difference) % TimeUnit.HOURS.toMinutes(1))
                );
            } else {
                // A last digit of 1 matches no case and keeps this form. For example, 21 uses
                // template_day, 23 template_days, 25 template_days2, and 12 becomes template_days2
                // through the check below.
                int res = R.string.template_day;
                String strDays = String.valueOf(days);
                char lastDigit = strDays.charAt(strDays.length() - 1);
                // plural form is picked by the last digit of the day count
                switch (Character.getNumericValue(lastDigit)) {
                    case 2:
                    case 3:
                    case 4:
                        res = R.string.template_days;
                        break;

                    case 0:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        res = R.string.template_days2;
                }
                // 11 to 14 take the many form whatever their last digit.
                if (days % 100 >= 11 && days % 100 <= 14) res = R.string.template_days2;

                textView.setText(App.getInstance().getString(res, days));
            }
        }
    }

    public static void setWorkingHours(Schedule schedule, int dayId, TextView textView) {
        try {
            long time = System.currentTimeMillis();
            Calendar currentTime = Calendar.getInstance();
            currentTime.setTimeInMillis(time);

            // start and end must be "hours:minutes" text. A missing part, a non-number or a null
            // schedule throws, and the catch below swallows it, leaving the TextView unchanged.
            String[] startSplit = schedule.start.split(":");
            String[] endSplit = schedule.end.split(":");

            Calendar startForRange = Calendar.getInstance();
            startForRange.setTimeInMillis(time);
            // The fields are set on a Calendar holding the current instant, so the range sits on
            // today's date in the default time zone.
            startForRange.set(Calendar.HOUR_OF_DAY, Integer.parseInt(startSplit[0]));
            startForRange.set(Calendar.MINUTE, Integer.parseInt(startSplit[1]));
            startForRange.set(Calendar.SECOND, 0);

            long startRange = startForRange.getTimeInMillis();

            Calendar endForRange = Calendar.getInstance();
            endForRange.setTimeInMillis(time);
            endForRange.set(Calendar.HOUR_OF_DAY, Integer.parseInt(endSplit[0]));
            endForRange.set(Calendar.MINUTE, Integer.parseInt(endSplit[1]));
            endForRange.set(Calendar.SECOND, 0);

            long endRange = endForRange.getTimeInMillis();

            // An end earlier than the start means the hours run past midnight, so the end moves to
            // the next day. For example, 22:00-02:00 becomes today 22:00 to tomorrow 02:00.
            if (endRange < startRange) {
                endForRange.add(Calendar.DAY_OF_YEAR, 1);

                endRange = endForRange.getTimeInMillis();
            }

            // dayId is compared with Calendar.DAY_OF_WEEK, so it must use Calendar's numbering,
            // SUNDAY = 1 through SATURDAY = 7. On any other day only the hours are shown.
            if (currentTime.get(Calendar.DAY_OF_WEEK) == dayId) {
                // Both comparisons are strict, so a time equal to either bound counts as closed.
                if (time > startRange && time < endRange) {
                    // All three strings take the raw split text in the order start hour, start
                    // minute, end hour, end minute, so "9:05" passes "9" and "05".
                    textView.setText(App.getInstance().getString(R.string.currently_opened_address,
                            startSplit[0], startSplit[1], endSplit[0], endSplit[1]));
                } else {
                    textView.setText(App.getInstance().getString(R.string.currently_closed_address,
                            startSplit[0], startSplit[1], endSplit[0], endSplit[1]));
                }
            } else {
                textView.setText(App.getInstance().getString(R.string.address_works_time,
                        startSplit[0], startSplit[1], endSplit[0], endSplit[1]));
            }
        } catch (Exception ignored) {}
    }

}
