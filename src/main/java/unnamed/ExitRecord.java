/*
 * Holds a copy of one process end's fields, so records read at different times can be compared and
 * put into hash sets.
 */
package unnamed;

import java.util.Objects;

/** One recorded end of an app process, as ApplicationExitInfo tells it; equal records are one end. */
public final class ExitRecord {
    public final long timestamp;
    public final String processName;
    public final int pid;
    public final int reason;
    public final int status;
    public final int importance;
    public final long pss;
    public final long rss;
    public final String description;
    public final String stateSummary;

    public ExitRecord(long timestamp, String processName, int pid, int reason, int status, int importance,
            long pss, long rss, String description, String stateSummary) {
        this.timestamp = timestamp;
        this.processName = processName;
        this.pid = pid;
        this.reason = reason;
        this.status = status;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.description = description;
        this.stateSummary = stateSummary;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ExitRecord)) {
            return false;
        }
        ExitRecord o = (ExitRecord) other;
        // The primitives are compared first with ==, and Objects.equals handles the three strings,
        // any of which may be null.
        return timestamp == o.timestamp && pid == o.pid && reason == o.reason && status == o.status
                && importance == o.importance && pss == o.pss && rss == o.rss
                && Objects.equals(processName, o.processName) && Objects.equals(description, o.description)
                && Objects.equals(stateSummary, o.stateSummary);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the ten fields that equals compares, so equal records always give the
        // same hash.
        return Objects.hash(timestamp, processName, pid, reason, status, importance, pss, rss, description,
                stateSummary);
    }

    @Override
    public String toString() {
        // Lists only the time, process, pid and reason for logging; two records that print alike
        // may still differ in status, importance, memory or text.
        return "ExitRecord(timestamp=" + timestamp + ", processName=" + processName + ", pid=" + pid + ", reason="
                + reason + ")";
    }
}
