package unnamed;

/**
 * The audio source of one recording.
 */
public interface SessionRecorder {
    /**
     * Starts recording and returns the parameters the source really runs with, which may differ
     * from those asked for.
     */
    RecordingSession start() throws Exception;

    void stop();
}
