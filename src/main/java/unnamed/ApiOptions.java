package unnamed;

/** Options a Play services API client is made with; NONE for an API that takes none. */
public final class ApiOptions {
    public static final ApiOptions NONE = new ApiOptions();

    private ApiOptions() {
    }
}
