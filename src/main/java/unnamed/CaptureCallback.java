package unnamed;

/** Told about a camera's capture requests; each method does nothing unless overridden. */
public interface CaptureCallback {
    default void handleRequest(CaptureRequest2 request) {
    }
}
