package unnamed;

/** A capture request key by its name, such as "android.control.aeMode". */
public final class CameraKey {
    public final String name;

    public CameraKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraKey && name.equals(((CameraKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
