package unnamed;

/** The request that drives a camera's preview. */
public interface PreviewRequest {
}
