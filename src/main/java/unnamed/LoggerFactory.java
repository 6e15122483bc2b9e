/*
 * Gives out a new SapiLogger on every call to create, so no logger instance is shared between
 * callers.
 */
package unnamed;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static SapiLogger create() {
        return new SapiLogger();
    }
}
