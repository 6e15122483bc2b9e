package unnamed;

public final class SessionFactory {
    private SessionFactory() {
    }

    /** A new session whose request is not completed yet. */
    public static CameraSession createSession() {
        return new CameraSession();
    }
}
