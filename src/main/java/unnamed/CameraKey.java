package unnamed;

/** A capture request key by its name, such as "android.control.aeMode". */
public final class CameraKey extends PreferenceKey {
    public CameraKey(String name) {
        super(name);
    }
}
