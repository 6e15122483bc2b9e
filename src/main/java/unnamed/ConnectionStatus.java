package unnamed;

/** A connection status: a code, an optional resolution and a message. */
public final class ConnectionStatus {
    public final int a;
    public final Object b;
    public final String c;

    private ConnectionStatus(int a, Object b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static ConnectionStatus a(int code, Object resolution, String message) {
        return new ConnectionStatus(code, resolution, message);
    }
}
