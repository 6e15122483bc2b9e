package unnamed;

/** Makes the parts of a CallContext that say how launched work ends. */
public final class Jobs {
    private Jobs() {
    }

    public static SupervisorHandle supervisor() {
        return new SupervisorHandle();
    }
}
