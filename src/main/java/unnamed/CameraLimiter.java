package unnamed;

/** Limits which of the device's cameras the camera factory adapter offers. */
public interface CameraLimiter {
}
