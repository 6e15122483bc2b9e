package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;

/** Watches an export's duration: c schedules the cancel after a milliseconds, d is the scheduled task. */
public final class ExportWatchdog {
    public final long a;
    public final ExportTimeoutTask b;
    public final Object c = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture d;

    public ExportWatchdog(long a, ExportTimeoutTask b) {
        this.a = a;
        this.b = b;
    }
}
