package unnamed;

/**
 * Where the engine's start stands. While launching, the engine is kept when the window goes; an
 * "opened" that comes before the UI is attached is only noted in openedPending.
 */
public final class LaunchState {
    public static boolean launching;
    public static boolean uiAttached;
    public static boolean openedPending;
    public static ChannelBridge openedChannel;

    private LaunchState() {
    }
}
