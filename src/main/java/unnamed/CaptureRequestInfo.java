package unnamed;

/** The request that a capture notification is about. */
public interface CaptureRequestInfo {
}
