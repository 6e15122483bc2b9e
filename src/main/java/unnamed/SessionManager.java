package unnamed;

import java.util.ArrayList;

/** Keeps the open camera sessions; shutdown closes them all, and later ones are refused. */
public final class SessionManager {
    private final ArrayList<AutoCloseable> sessions = new ArrayList<>();
    private boolean shut;

    public synchronized void add(AutoCloseable session) throws Exception {
        if (shut) {
            session.close();
            return;
        }
        sessions.add(session);
    }

    public void shutdown() {
        ArrayList<AutoCloseable> open;
        synchronized (this) {
            shut = true;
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
