package unnamed;

import android.app.job.JobParameters;

import net.ralvelor.weft.WakeJob;

/** Keeps the wake job to the holds: with none left, the running job is finished. */
public final class WakeScheduler {
    private WakeScheduler() {
    }

    public static void update() {
        ValuePair job = WakeJob.pendingJob;
        if (WakeState.count == 0 && job != null) {
            WakeJob.pendingJob = null;
            ((WakeJob) job.first).jobFinished((JobParameters) job.second, false);
        }
    }
}
