package unnamed;

/** The engine no longer asks for the window to show over the lock screen. */
public final class ShowWithdrawn implements CallEvent {
    public static final ShowWithdrawn INSTANCE = new ShowWithdrawn();

    private ShowWithdrawn() {
    }

    @Override
    public String toString() {
        return "ShowWithdrawn";
    }
}
