package unnamed;

/** One step of a capture. */
public interface CaptureAction {
    void run();
}
