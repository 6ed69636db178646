/*
 * Checks TimeUtils' clock and duration formats on fixed inputs, and its expiry text for a moment
 * earlier today.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.tallenor.android.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Server times ("yyyy-MM-dd HH:mm:ss") show on the 24-hour clock; durations as minutes:seconds. */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    private static String clock(String createdAt) throws Exception {
        return TimeUtils.timeMinutes.format(TimeUtils.dateTimeSeconds.parse(createdAt));
    }

    @Test
    public void formatsFixedInputs() throws Exception {
        assertEquals("15:30", clock("2018-03-12 15:30:00"));
        // 3,600,000 ms is 3,600 s, shown as 60 minutes and 0 seconds: minutes are not carried over
        // into hours.
        assertEquals("60:00", TimeUtils.formatDuration(3600000));
    }

    @Test
    public void expiryEarlierTodayShowsExpired() {
        long now = System.currentTimeMillis();
        Calendar expiry = Calendar.getInstance();
        // Rounding down to whole days since the epoch gives the start of the current UTC day,
        // never later than now.
        expiry.setTimeInMillis(now - now % TimeUnit.DAYS.toMillis(1));
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        TimeUtils.setExpiryText(expiry, view);
        assertEquals(view.getContext().getString(R.string.coupon_expired), view.getText().toString());
    }
}
