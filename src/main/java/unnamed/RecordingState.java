package unnamed;

/**
 * One recording as the controller runs it: its source and the parameters it runs with.
 */
public final class RecordingState {
    public final SessionRecorder recorder;
    public RecordingSession session;

    public RecordingState(SessionRecorder recorder, RecordingSession session) {
        this.recorder = recorder;
        this.session = session;
    }
}
