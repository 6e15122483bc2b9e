package unnamed;

/**
 * How a call's audio is routed: how often a refused device choice is tried again, and whether the
 * speaker comes before the earpiece when the request names neither.
 */
public final class RouteOptions {
    public final int attempts;
    public final boolean speakerFirst;

    public RouteOptions(int attempts, boolean speakerFirst) {
        this.attempts = attempts;
        this.speakerFirst = speakerFirst;
    }
}
