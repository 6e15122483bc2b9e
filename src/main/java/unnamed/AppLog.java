package unnamed;

import android.util.Log;

/**
 * The app's log: priority as android.util.Log's (4 info, 5 warning, ...), a tag, a message and an
 * optional throwable. Lines go to the sink (Android's log) and, as "I/Tag: message" text, to
 * entries, which keeps the latest MAX_ENTRIES for the engine to take.
 */
public final class AppLog {
    public static final int MAX_ENTRIES = 500;
    public static final EntryQueue entries = new EntryQueue();
    public static final LogSink sink = (priority, tag, message, thrown) ->
            Log.println(priority, tag, thrown == null ? message : message + "\n" + Log.getStackTraceString(thrown));

    private static final String LEVELS = "??VDIWEA";

    private AppLog() {
    }

    public static void log(int priority, String tag, String message, Throwable thrown) {
        sink.write(priority, tag, message, thrown);
        char level = priority >= 0 && priority < LEVELS.length() ? LEVELS.charAt(priority) : '?';
        String entry = level + "/" + tag + ": " + message + (thrown == null ? "" : " (" + thrown + ")");
        synchronized (entries) {
            entries.addLast(entry);
            while (entries.size() > MAX_ENTRIES) {
                entries.removeFirst();
            }
        }
    }
}
