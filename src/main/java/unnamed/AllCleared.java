package unnamed;

/** Every reason to show the window over the lock screen is gone, as when the engine is torn down. */
public final class AllCleared implements CallEvent {
    public static final AllCleared INSTANCE = new AllCleared();

    private AllCleared() {
    }

    @Override
    public String toString() {
        return "AllCleared";
    }
}
