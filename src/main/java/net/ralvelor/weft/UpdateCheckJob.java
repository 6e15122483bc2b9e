package net.ralvelor.weft;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.util.Log;

import unnamed.AppLog;
import unnamed.ChannelBridge;
import unnamed.CrawlCompletion;
import unnamed.EngineStarter;
import unnamed.ReplyCallback;
import unnamed.LaunchState;
import unnamed.UpdateBridge;

/** The daily update check, which starts Weft's engine for it when needed. */
public final class UpdateCheckJob extends JobService {
    public static final int zero = 0;

    @Override
    public boolean onStartJob(JobParameters params) {
        Context context = getApplicationContext();
        boolean alreadyLive = MainActivity.activeEngine != null;
        EngineStarter.startEngine(context, "the update check's job");
        AppLog.log(Log.INFO, "Updating", "daily check" + (alreadyLive ? "" : ", Weft started for it"), null);
        CrawlCompletion complete = new CrawlCompletion(2, this, params, context, !alreadyLive);
        // When a check is already pending, run this job's completion at once.
        if (UpdateBridge.pendingCompletion != null) {
            complete.invoke();
            return true;
        }
        UpdateBridge.pendingCompletion = complete;
        UpdateBridge.handler.postDelayed(UpdateBridge.timeoutTask, 120000L);
        if (!LaunchState.uiAttached) {
            return true;
        }
        UpdateBridge.checked = true;
        // Ask the engine for the check over the bridge.
        ChannelBridge bridge = UpdateBridge.channel;
        if (bridge != null) {
            bridge.send("check", null, new ReplyCallback(2));
        }
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        UpdateBridge.cancelCheck("withdrawn by the system");
        return false;
    }
}
