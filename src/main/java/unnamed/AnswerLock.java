package unnamed;

/**
 * The lock-screen state for a call answered from its notification: showing over the lock screen is
 * requested until the engine withdraws it.
 */
public final class AnswerLock {
    public static final ShowRequested INSTANCE = ShowRequested.INSTANCE;

    private AnswerLock() {
    }
}
