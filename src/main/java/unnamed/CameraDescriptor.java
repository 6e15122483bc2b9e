package unnamed;

/** Describes one camera of the device and reaches it. */
public interface CameraDescriptor {
    CameraHandle getCamera();
}
