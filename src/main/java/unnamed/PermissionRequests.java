package unnamed;

/**
 * The one runtime-permission request that may wait for its answer (request code 4214): a ValuePair
 * of its result callback and the activity that asked.
 */
public final class PermissionRequests {
    public static final TaskExecutor pending = new TaskExecutor(27);

    private PermissionRequests() {
    }
}
