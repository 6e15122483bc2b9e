package unnamed;

/**
 * What the camera extensions need once their library has loaded: the vendor extenders and the
 * device's cameras.
 */
public final class Allocator {
    private static final String[] MODE_NAMES = {"NONE", "BOKEH", "HDR", "NIGHT", "FACE_RETOUCH", "AUTO"};

    public final ExtenderFactory extenderFactory;
    public final CameraSource cameraSource;

    public Allocator(ExtenderFactory extenderFactory, CameraSource cameraSource) {
        this.extenderFactory = extenderFactory;
        this.cameraSource = cameraSource;
    }

    /** The id under which a mode's filter is known, e.g. "EXTENSION_MODE_NIGHT" for 3. */
    public static String modeName(int mode) {
        String name = mode >= 0 && mode < MODE_NAMES.length ? MODE_NAMES[mode] : "UNKNOWN";
        return "EXTENSION_MODE_" + name;
    }
}
