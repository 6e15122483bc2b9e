package unnamed;

import java.util.concurrent.Executor;

/**
 * The app's recording: its controller, and the parameters the running recording really has.
 */
public final class RecordingManager {
    public final RecordingController controller;
    public RecordingSession activeSession;

    public RecordingManager(RecordingListener listener, Executor executor) {
        this.controller = new RecordingController(this, listener, executor);
    }

    /**
     * The source runs with other parameters than asked for.
     */
    public final void onSessionChanged(RecordingSession session) {
        activeSession = session;
        AppLog.log(4, "Recording", "recording runs at " + session, null);
    }

    /**
     * Logs the failure and hands it to callback.
     */
    public static void reportFailure(Callback callback, Throwable failure) {
        AppLog.log(5, "Recording", "recording failed", failure);
        callback.invoke(failure);
    }
}
