package unnamed;

/** A camera's state at one moment. */
public interface CameraState {
}
