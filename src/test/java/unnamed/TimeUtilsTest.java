package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Server times ("yyyy-MM-dd HH:mm:ss") show on the 24-hour clock; durations as minutes:seconds. */
public class TimeUtilsTest {

    private static String clock(String createdAt) throws Exception {
        return TimeUtils.timeMinutes.format(TimeUtils.dateTimeSeconds.parse(createdAt));
    }

    @Test
    public void formatsFixedInputs() throws Exception {
        assertEquals("15:30", clock("2018-03-12 15:30:00"));
        assertEquals("60:00", TimeUtils.formatDuration(3600000));
    }
}
