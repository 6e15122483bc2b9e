package unnamed;

/** The lock-screen state once the engine is gone: nothing shows over the lock screen any more. */
public final class IdleLock {
    public static final AllCleared INSTANCE = AllCleared.INSTANCE;

    private IdleLock() {
    }
}
