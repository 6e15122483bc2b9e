package unnamed;

/** Told about a camera's captures; registered with the camera's CaptureRegistry. */
public interface CaptureListener {
}
