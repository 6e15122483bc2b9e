/*
 * Holds one static helper that closes an AutoCloseable and passes on its exception.
 */
package unnamed;

/** Small shared helpers. */
public final class Helpers {
    private Helpers() {
    }

    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
