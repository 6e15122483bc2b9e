/*
 * Static guards that throw IllegalStateException when the renderer's state or the calling thread
 * is not the one the caller requires.
 */
package unnamed;

/** Checks that GL work runs where and when it may. */
public final class GlChecks {
    private GlChecks() {
    }

    public static void checkInitialized(java.util.concurrent.atomic.AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            // expected true means the caller needs an initialized renderer; false means it must
            // not be initialized yet.
            throw new IllegalStateException(expected ? "The renderer is not initialized" : "The renderer is initialized already");
        }
    }

    public static void checkThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("GL work must run on " + glThread.getName());
        }
    }
}
