package unnamed;

/**
 * Where the app's log lines go.
 */
public interface LogSink {
    void write(int priority, String tag, String message, Throwable thrown);
}
