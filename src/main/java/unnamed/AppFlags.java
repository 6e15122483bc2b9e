package unnamed;

/** Flags that several parts of the app read. */
public final class AppFlags {
    /**
     * A voice message plays at the ear: it holds the communication mode and the earpiece, which
     * must not be given back under it.
     */
    public static volatile boolean voiceMessage;

    private AppFlags() {
    }
}
