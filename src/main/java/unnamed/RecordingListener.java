package unnamed;

/**
 * Hears when a recording has started, with the parameters it runs with.
 */
public interface RecordingListener {
    void onStarted(RecordingSession session);
}
