package net.ralvelor.weft;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import unnamed.PostedTask;
import unnamed.ValuePair;

/** A safety-net job: it keeps itself and its parameters, and schedules the release task after a delay.
 */
public final class WakeJob extends JobService {
    /** When set, a newly started job ends at once. */
    public static volatile boolean released = false;

    public static final PostedTask releaseTask = new PostedTask(20);

    @Override
    public boolean onStartJob(JobParameters params) {
        if (released) {
            return false;
        }
        pendingJob = new ValuePair(this, params);
        mainHandler.removeCallbacks(releaseTask);
        mainHandler.postDelayed(releaseTask, 150000L);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        pendingJob = null;
        return false;
    }

    /** The running job and its parameters. */
    public static ValuePair pendingJob;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

}
