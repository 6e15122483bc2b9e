package unnamed;

/** A connection status: a code, an optional resolution and a message. */
public final class ConnectionStatus {
    public final int code;
    public final Object resolution;
    public final String message;

    private ConnectionStatus(int code, Object resolution, String message) {
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }

    public static ConnectionStatus create(int code, Object resolution, String message) {
        return new ConnectionStatus(code, resolution, message);
    }
}
