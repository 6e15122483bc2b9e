package unnamed;

/** Makes the parts of a CallContext that say how launched work ends. */
public final class Jobs {
    private Jobs() {
    }

    public static SupervisorHandle supervisor() {
        return new SupervisorHandle();
    }

    /** Stops a running collection; the work is interrupted if it is running. */
    public static void cancel(CollectionJob job) {
        job.future.cancel(true);
    }
}
