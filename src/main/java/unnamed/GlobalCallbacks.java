package unnamed;

/** Holds the callback that CameraDeviceInfo.setGlobalCallback set last. */
public final class GlobalCallbacks {
    public static volatile GlobalCallback current;

    private GlobalCallbacks() {
    }
}
