package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

/**
 * What runs once a background run started by a job is over. Kind 2 ends the update check's job and,
 * when Weft was started only for it, lets the process end if nothing else needs it.
 */
public final class CrawlCompletion {
    public final int kind;
    public final JobService job;
    public final JobParameters params;
    public final Context context;
    public final boolean startedForIt;

    public CrawlCompletion(int kind, JobService job, JobParameters params, Context context, boolean startedForIt) {
        this.kind = kind;
        this.job = job;
        this.params = params;
        this.context = context;
        this.startedForIt = startedForIt;
    }

    public void invoke() {
        if (kind != 2) {
            throw new IllegalStateException("No completion kind " + kind);
        }
        job.jobFinished(params, false);
        if (startedForIt) {
            EngineStarter.killIfUnused(context);
        }
    }
}
