/*
 * Holds closeable camera sessions in a list guarded by this instance's lock.
 */
package unnamed;

import java.util.ArrayList;

/** Keeps the open camera sessions; shutdown closes them all. */
public final class SessionManager {
    public final ArrayList<AutoCloseable> sessions = new ArrayList<>();

    public void shutdown() {
        ArrayList<AutoCloseable> open;
        // Copy and clear under the lock, then close outside it; a failing close is logged at level
        // 5 and the remaining sessions still close.
        synchronized (this) {
            open = new ArrayList<>(sessions);
            sessions.clear();
        }
        for (AutoCloseable session : open) {
            try {
                session.close();
            } catch (Exception e) {
                AppLog.log(5, "Camera", "A camera session did not close", e);
            }
        }
    }
}
