package unnamed;

/**
 * 延迟任务类，代表需要在未来某个时间点执行的任务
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
