package unnamed;

import java.util.Map;

/** A camera session's graph: the surfaces its streams draw into, until it is closed. */
public final class GraphSession {
    public final Object lock = new Object();
    public Map surfaceMap;
    public SurfaceListener surfaceListener;
    public boolean closed;

    public boolean isClosed() {
        return closed;
    }
}
