/*
 * Defines a session that can begin, close and report text messages.
 */
package unnamed;

public interface ManagedSession {
    void begin();

    void close();

    void report(String message);
}
