package unnamed;

public final class MainThreadRunner {
    private MainThreadRunner() {
    }

    /**
     * Runs now when on the main thread, else posts it there.
     */
    public static void run(Runnable runnable) {
        MainThread.runOnMainThread(runnable);
    }
}
