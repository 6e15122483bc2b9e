package unnamed;

import java.util.Map;

/** The sound outputs connection connectionId can use, and the one it uses, for the Dart side. */
public final class RoutesChangedEvent implements Event {
    public final int connectionId;
    public final Map routes;

    public RoutesChangedEvent(int connectionId, Map routes) {
        this.connectionId = connectionId;
        this.routes = routes;
    }
}
