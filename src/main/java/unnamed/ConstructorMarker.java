package unnamed;

/** Marks the synthetic constructor of a class so that it differs from the public one; never built. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
