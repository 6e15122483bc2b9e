package unnamed;

/** Options a Play services API client is made with; NONE for an API that takes none. */
public final class ApiOptions {
    public static final ApiOptions NONE = new ApiOptions();
    public final String name;

    private ApiOptions() {
        this.name = null;
    }

    /** Options naming the API that the client calls, as "mlkit:natural_language". */
    public ApiOptions(String name) {
        this.name = name;
    }
}
