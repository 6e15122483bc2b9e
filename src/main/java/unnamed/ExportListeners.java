/*
 * Export listeners in a copy-on-write list; a appends one.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ExportListeners extends CopyOnWriteArrayList<ExportListener> {
    public void a(ExportListener listener) {
        add(listener);
    }
}
