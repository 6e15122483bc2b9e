package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs one recording at a time. begin opens the source on executor (MultiTaskAction case 6) and
 * answers its callback with null once it records, or with what failed; stop ends the current one.
 */
public final class RecordingController {
    public final ValueHolder managerRef = new ValueHolder();
    public final RecordingListener listener;
    public final Executor executor;
    public RecordingState current;
    public RecordingPhase phase = RecordingPhase.IDLE;

    public RecordingController(RecordingManager manager, RecordingListener listener, Executor executor) {
        this.managerRef.value = manager;
        this.listener = listener;
        this.executor = executor;
    }

    public final void begin(RecordingSession session, RecordingStartCallback onResult) {
        RecordingState state = new RecordingState(new AudioRecordRecorder(session), session);
        current = state;
        setPhase(state, RecordingPhase.START);
        executor.execute(() -> new MultiTaskAction(this, state, onResult, 6).invoke());
    }

    /**
     * Ends the current recording, if any, then runs then (when given). keepPhase leaves the phase
     * as it is, for a stop that another start follows at once.
     */
    public final void stop(boolean keepPhase, Runnable then) {
        RecordingState state = current;
        current = null;
        if (state != null) {
            state.recorder.stop();
            if (!keepPhase) setPhase(state, RecordingPhase.IDLE);
        }
        if (then != null) then.run();
    }

    /**
     * The phase changes only for the current recording, or to IDLE.
     */
    public final void setPhase(RecordingState state, RecordingPhase phase) {
        if (state == current || phase == RecordingPhase.IDLE) {
            this.phase = phase;
        }
    }

    /**
     * Releases the state's source and goes back to IDLE, then runs after. keepSource leaves the
     * source running; reason is logged when given.
     */
    public final void finish(RecordingState state, boolean keepSource, String reason, Runnable after) {
        if (!keepSource) state.recorder.stop();
        if (reason != null) AppLog.log(4, "Recording", "recording ended: " + reason, null);
        setPhase(state, RecordingPhase.IDLE);
        if (after != null) after.run();
    }

    /**
     * finish with defaults for the arguments whose bits are set in mask: 2 keepSource (false), 4
     * reason (null).
     */
    public static void finishWithDefaults(RecordingController controller, RecordingState state, boolean keepSource,
            String reason, Runnable after, int mask) {
        controller.finish(state, (mask & 2) == 0 && keepSource, (mask & 4) == 0 ? reason : null, after);
    }
}
