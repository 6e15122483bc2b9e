package unnamed;

/** Told when a camera's state changes. */
public interface CameraListener {
}
