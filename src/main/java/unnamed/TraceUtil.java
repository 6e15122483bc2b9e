/*
 * Opens Android trace sections with shortened names. A name of 124 or more characters keeps its
 * first 124 and gets "..." appended, giving 127 characters.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceUtil implements AutoCloseable {
    public static String truncateSectionName(String name) {
        if (name.length() < 124) {
            return name;
        }
        String substring = name.substring(0, 124);
        return substring.concat("...");
    }

    public static void beginSection(String name) {
        Trace.beginSection(gg5.c(truncateSectionName(name)));
    }
}
