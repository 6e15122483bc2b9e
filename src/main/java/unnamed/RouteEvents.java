package unnamed;

/**
 * Where a router tells what it did (kind 1: the app log, under "AudioRoute").
 */
public final class RouteEvents {
    public final int kind;

    public RouteEvents(int kind) {
        this.kind = kind;
    }

    public final void report(String event) {
        AppLog.log(4, "AudioRoute", event, null);
    }
}
