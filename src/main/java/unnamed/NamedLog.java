package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** A log's own thread, named after it, that its reports are made on one at a time. */
public final class NamedLog extends ScheduledThreadPoolExecutor {
    public NamedLog(String name) {
        super(1, job -> {
            Thread thread = new Thread(job, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
