package unnamed;

import android.os.Trace;

public abstract class TraceUtil implements AutoCloseable {
    public static String truncateSectionName(String str) {
        if (str.length() < 124) {
            return str;
        }
        String substring = str.substring(0, 124);
        return substring.concat("...");
    }

    public static void beginSection(String str) {
        Trace.beginSection(gg5.c(truncateSectionName(str)));
    }
}
