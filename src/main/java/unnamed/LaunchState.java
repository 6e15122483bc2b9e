package unnamed;

/**
 * The app update's state as the window sees it: an "opened" from the update's notification that
 * comes before the update channel's handler is attached (uiAttached) is only noted in openedPending.
 */
public final class LaunchState {
    public static boolean uiAttached;
    public static boolean openedPending;

    private LaunchState() {
    }
}
