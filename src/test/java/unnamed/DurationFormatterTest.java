/*
 * Checks that a duration is written days first, with each unit as a bare number.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DurationFormatterTest {
    @Test
    public void appendsEachUnitFromDaysDown() {
        StringBuilder out = new StringBuilder();
        DurationFormatter.appendDuration(2 * 86400000L + 3 * 3600000L + 4 * 60000L + 5 * 1000L + 6, out);
        // Worked: 2 days, 3 h, 4 min, 5 s and 6 ms give 23456.
        assertEquals("23456", out.toString());
    }
}
