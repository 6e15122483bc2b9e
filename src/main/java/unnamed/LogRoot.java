package unnamed;

/** The app's logging as a whole, under which named logs such as the sound's log run. */
public final class LogRoot {
    public static final LogRoot INSTANCE = new LogRoot();

    private LogRoot() {
    }
}
