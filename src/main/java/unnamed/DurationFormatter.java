/*
 * Appends a millisecond count to a StringBuilder as days, hours, minutes, seconds and
 * milliseconds. Each part is written only when it is nonzero after the larger units are removed.
 * Every unit suffix here is an empty string, so the parts are simply concatenated. For example,
 * 90061001 ms is 1 day, 1 hour, 1 minute, 1 second and 1 ms, which appends "11111". Also holds a
 * static date format and a static 33-character builder that all callers share.
 */
package unnamed;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DurationFormatter {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.ROOT);
    public static final StringBuilder sharedBuilder;

    static {
        new SimpleDateFormat("", Locale.ROOT);
        sharedBuilder = new StringBuilder(33);
    }

    public static void appendDuration(long millis, StringBuilder builder) {
        if (millis == 0) {
            builder.append("");
            return;
        }
        // Reserves 27 more characters up front; the builder still grows if it needs more.
        builder.ensureCapacity(builder.length() + 27);
        boolean wasMinValue = false;
        if (millis < 0) {
            builder.append("-");
            // Long.MIN_VALUE has no positive long. MAX_VALUE gives the same day count,
            // 106751991167, because the two magnitudes differ by 1 ms.
            if (millis != Long.MIN_VALUE) {
                millis = -millis;
            } else {
                millis = Long.MAX_VALUE;
                wasMinValue = true;
            }
        }
        if (millis >= DateUtils.DAY_IN_MILLIS) {
            builder.append(millis / DateUtils.DAY_IN_MILLIS);
            builder.append("");
            millis %= DateUtils.DAY_IN_MILLIS;
        }
        // Long.MIN_VALUE cannot be negated; use the exact remainder of its magnitude after whole days.
        if (wasMinValue) {
            millis = 25975808;
        }
        // For the MIN_VALUE remainder of 25975808 this yields 7 hours, then 12 minutes, 55 seconds
        // and 808 ms.
        if (millis >= DateUtils.HOUR_IN_MILLIS) {
            builder.append(millis / DateUtils.HOUR_IN_MILLIS);
            builder.append("");
            millis %= DateUtils.HOUR_IN_MILLIS;
        }
        if (millis >= DateUtils.MINUTE_IN_MILLIS) {
            builder.append(millis / DateUtils.MINUTE_IN_MILLIS);
            builder.append("");
            millis %= DateUtils.MINUTE_IN_MILLIS;
        }
        if (millis >= DateUtils.SECOND_IN_MILLIS) {
            builder.append(millis / DateUtils.SECOND_IN_MILLIS);
            builder.append("");
            millis %= DateUtils.SECOND_IN_MILLIS;
        }
        if (millis > 0) {
            builder.append(millis);
            builder.append("");
        }
    }

}
