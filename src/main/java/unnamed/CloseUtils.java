package unnamed;

import java.io.Closeable;

/**
 * Closing in a finally step: with no earlier failure a close failure is thrown; after a failure it
 * is attached to that failure as suppressed, so the first failure is the one that is seen.
 */
public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (Throwable e) {
                throw CloseUtils.<RuntimeException>rethrow(e);
            }
            return;
        }
        closeSuppressed(closeable, cause);
    }

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            if (cause != null && cause != closeFailure) {
                cause.addSuppressed(closeFailure);
            }
        }
    }

    // Throws a checked close failure as it is, without wrapping it, like the callers' own code would
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
