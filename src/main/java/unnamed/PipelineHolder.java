package unnamed;

/** Keeps the camera session (owner) whose pipeline captures run through, and the last capture's outcome. */
public final class PipelineHolder {
    public Object owner;
    public CaptureOutcome lastOutcome;

    public void deliver(CaptureOutcome outcome) {
        lastOutcome = outcome;
    }
}
