package unnamed;

/** The API key requests are sent with. */
public final class ApiConfig {
    public final String apiKey;

    public ApiConfig(String apiKey) {
        this.apiKey = apiKey;
    }
}
