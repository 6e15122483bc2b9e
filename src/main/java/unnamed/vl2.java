package unnamed;

public final class vl2 {
    /** Reached only when an instance creator is registered, which this app never does. */
    public static void j() {
        throw new IllegalStateException("Instance creators are not supported");
    }

    /** A required value was null. */
    public static void h(String message) {
        throw new NullPointerException(message);
    }
}
