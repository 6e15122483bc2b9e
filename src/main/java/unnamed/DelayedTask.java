package unnamed;

/**
 * A task to be run at a later time.
 */
public final class DelayedTask extends Timeout {
    public final TaskBody task;

    public DelayedTask(long time, TaskBody task) {
        super(time);
        this.task = task;
    }

    @Override
    public void run() {
        // A null task throws NullPointerException only here, not at construction.
        task.run();
    }

    @Override
    public String toString() {
        // A null task prints as "null".
        return super.toString() + this.task;
    }
}
