package unnamed;

/**
 * The state of the engine's indexing run (channel weft/index), kept for the whole process. While
 * pending, the engine is not destroyed with the window; the completion runs once the run is over.
 */
public final class CrawlState {
    public static ChannelBridge channel;
    public static boolean pending;
    public static boolean pendingStop;
    public static boolean stopRequested;
    public static boolean foreground;
    public static boolean indexing;
    public static boolean stopped;
    public static CrawlCompletion completion;

    private CrawlState() {
    }
}
