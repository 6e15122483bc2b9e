package unnamed;

import java.util.concurrent.Executor;

/** Schedules event work on its executor (b). */
public final class EventScheduler {
    public final Executor b;

    public EventScheduler(Executor executor) {
        this.b = executor;
    }
}
