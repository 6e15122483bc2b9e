package unnamed;

import java.util.concurrent.Executor;

/** Schedules event work on its executor. */
public final class EventScheduler {
    public final Executor executor;

    public EventScheduler(Executor executor) {
        this.executor = executor;
    }
}
