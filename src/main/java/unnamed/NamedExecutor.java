package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** One thread, named after its work, that runs tasks in order, at once or on a schedule. */
public final class NamedExecutor extends ScheduledThreadPoolExecutor {
    public final String name;

    public NamedExecutor(String name) {
        super(1, ExecutorSupport.INSTANCE.threadFactory(name));
        this.name = name;
    }
}
