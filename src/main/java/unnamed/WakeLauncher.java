package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import net.ralvelor.weft.WakeJob;

/** Starts the wake job, which keeps the process up while a push is handled; one at a time. */
public final class WakeLauncher {
    static final int JOB_ID = 4214;

    public static void start(Context context) {
        WakeJob.released = false;
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        if (scheduler.getPendingJob(JOB_ID) == null) {
            scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, WakeJob.class))
                    .setExpedited(true).build());
        }
    }
}
