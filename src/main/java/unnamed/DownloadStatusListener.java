/*
 * Receives model-download callbacks from the Android speech recognizer and turns them into one
 * result for callback, working with a shared guard and a timeout runnable posted on the main
 * handler. Error, scheduled and success events must each win state.tryComplete before acting, so
 * the guard decides which of them reports. A winner cancels the pending timeout before it reports.
 * Progress events re-arm a two-minute timeout and forward the percentage over the recognizer
 * channel when one is set.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.speech.ModelDownloadListener;
import android.speech.SpeechRecognizer;

public final class DownloadStatusListener implements ModelDownloadListener {

    public final DownloadGuard state;
    public final RunnableHolder quietRunnable;
    public final String tag;
    public final ResultCallback callback;
    public final Context context;
    public final String label;

    public DownloadStatusListener(
            DownloadGuard state,
            RunnableHolder quietRunnable,
            String tag,
            ResultCallback callback,
            Context context,
            String label
    ) {
        this.state = state;
        this.quietRunnable = quietRunnable;
        this.tag = tag;
        this.callback = callback;
        this.context = context;
        this.label = label;
    }

    public final void onError(int error) {

        // Once the guard's status is finished, later errors are ignored.
        if (((MethodRegistration) state.status).finished) return;

        // A download that cannot be followed goes to handleUntrackedDownload, not the error path,
        // and it skips tryComplete.
        if (error == SpeechRecognizer.ERROR_CANNOT_LISTEN_TO_DOWNLOAD_EVENTS) {
            SpeechRecognitionUtils.handleUntrackedDownload(quietRunnable, state, tag, callback);
            return;
        }

        String message = VersionFormatter.format(error, "error ");

        // The trigger is built before tryComplete but only invoked if this call wins it.
        ModelDownloadTrigger trigger = new ModelDownloadTrigger(error, context, label, tag, callback);

        if (!state.tryComplete(message)) return;

        Handler handler = SpeechRecognitionUtils.mainHandler;

        // The timeout runnable must have been set before the download reports back.
        Object quiet = quietRunnable.runnable;

        if (quiet == null) {
            Checks.throwUninitialized("quiet");
            throw null;
        }

        // Cancelling the timeout first keeps it from firing after the error has been reported.
        handler.removeCallbacks((Runnable) quiet);

        trigger.invoke();
    }

    public final void onProgress(int progress) {
        // Progress after finishing neither re-arms the timer nor forwards anything.
        if (((MethodRegistration) state.status).finished) return;

        Handler handler = SpeechRecognitionUtils.mainHandler;

        Object quiet = quietRunnable.runnable;

        if (quiet == null) {
            Checks.throwUninitialized("quiet");
            throw null;
        }

        // Restart the timeout on every progress report.
        handler.removeCallbacks((Runnable) quiet);

        Object restarted = quietRunnable.runnable;

        if (restarted == null) {
            Checks.throwUninitialized("quiet");
            throw null;
        }
        // 120000 ms is two minutes of silence before the timeout runs, and each progress report
        // pushes that deadline out again.
        handler.postDelayed((Runnable) restarted, 120000L);

        ChannelBridge channel = SpeechRecognitionUtils.recognizerCallback;
        if (channel != null) {
            ValuePair[] pairs = {
                    new ValuePair("tag", tag),
                    new ValuePair("percent", progress),
            };

            // Sends the tag and percent as downloadProgress; with no channel set, progress only
            // resets the timeout.
            channel.send("downloadProgress", CommandArgs.of(pairs), null);
        }
    }

    public final void onScheduled() {
        // There is no finished check here, so tryComplete alone decides whether this event
        // reports.
        if (!state.tryComplete("scheduled")) return;

        Handler handler = SpeechRecognitionUtils.mainHandler;

        Object quiet = quietRunnable.runnable;

        if (quiet == null) {
            Checks.throwUninitialized("quiet");
            throw null;
        }
        handler.removeCallbacks((Runnable) quiet);

        // Reports scheduled as a success value, unlike onSuccess, which reports done.
        callback.success("scheduled");
    }

    public final void onSuccess() {
        if (!state.tryComplete("downloaded")) return;

        Handler handler = SpeechRecognitionUtils.mainHandler;

        Object quiet = quietRunnable.runnable;

        if (quiet == null) {
            Checks.throwUninitialized("quiet");
            throw null;
        }
        handler.removeCallbacks((Runnable) quiet);

        callback.success("done");
    }
}
