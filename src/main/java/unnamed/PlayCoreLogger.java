/*
 * Writes info lines only when the PlayCore tag is loggable at INFO, so nothing is formatted
 * otherwise.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

/** Logs under "PlayCore", each message prefixed by the tag of its part. */
public final class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }

    public static String format(String tag, String message, Object[] args) {
        // Without arguments the message is used as is, so a stray % in it is never parsed;
        // formatting uses the US locale.
        String text = args.length > 0 ? String.format(Locale.US, message, args) : message;
        return tag + " : " + text;
    }
}
