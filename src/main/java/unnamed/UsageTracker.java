package unnamed;

import java.util.Locale;

/**
 * Days of use: each feature's key holds the day stamps it was used on, and countKey how many
 * features were used today.
 */
public final class UsageTracker {
    public static final PreferenceKey countKey = new PreferenceKey("count");

    private UsageTracker() {
    }

    /** The local day of the time, as "2026-12-16". */
    public static String dayStamp(long millis) {
        return String.format(Locale.ROOT, "%tF", millis);
    }
}
