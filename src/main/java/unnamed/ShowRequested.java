package unnamed;

/** The engine asks for the window to show over the lock screen. */
public final class ShowRequested implements CallEvent {
    public static final ShowRequested INSTANCE = new ShowRequested();

    private ShowRequested() {
    }

    @Override
    public String toString() {
        return "ShowRequested";
    }
}
