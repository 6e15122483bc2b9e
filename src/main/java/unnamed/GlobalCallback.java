package unnamed;

/** The one callback shared by all cameras (CameraDeviceInfo.setGlobalCallback). */
public interface GlobalCallback {
}
