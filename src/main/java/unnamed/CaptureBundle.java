package unnamed;

/** The requests of one capture call. */
public interface CaptureBundle {
}
