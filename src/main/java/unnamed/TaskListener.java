/*
 * Logs whether a pending task failed: a failure at level 5 with the exception, or success at level
 * 4, both under CarMotion. Only kind 20 is handled; any other kind throws.
 */
package unnamed;

/** Kind 20: logs how asking for the car's motion transitions went. */
public final class TaskListener {
    public final int kind;

    public TaskListener(int kind) {
        this.kind = kind;
    }

    public void onComplete(PendingTask task) {
        if (kind != 20) {
            throw new IllegalStateException("no task listener of kind " + kind);
        }
        if (task.failure != null) {
            AppLog.log(5, "CarMotion", "motion transitions not watched", task.failure);
        } else {
            AppLog.log(4, "CarMotion", "motion transitions watched", null);
        }
    }
}
