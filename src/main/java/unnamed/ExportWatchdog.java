package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;

/**
 * Watches an export's duration: executor schedules the cancel after durationMs, and scheduledTask
 * is the scheduled task.
 */
public final class ExportWatchdog {
    public final long durationMs;
    public final ExportTimeoutTask timeoutTask;
    public final Object executor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture scheduledTask;

    public ExportWatchdog(long durationMs, ExportTimeoutTask timeoutTask) {
        this.durationMs = durationMs;
        this.timeoutTask = timeoutTask;
    }
}
