/*
 * Keeps capture sinks in a copy-on-write list, so iterations see a snapshot.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Where a camera's frames go. */
public final class SinkRegistry {
    public final CopyOnWriteArrayList<CaptureSink> sinks = new CopyOnWriteArrayList<>();

    /**
     * Adding a sink already present leaves the list unchanged.
     */
    public void addSink(CaptureSink sink) {
        sinks.addIfAbsent(sink);
    }
}
