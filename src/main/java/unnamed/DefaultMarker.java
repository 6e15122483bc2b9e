package unnamed;

/** Marks a constructor that fills left-out arguments (named by a bit mask) with defaults; never built. */
public final class DefaultMarker {
    private DefaultMarker() {
    }
}
