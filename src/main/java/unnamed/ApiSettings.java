package unnamed;

/** How a Play services API client reaches the service; DEFAULT answers on the main thread. */
public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();

    private ApiSettings() {
    }
}
