package unnamed;

/** Holds the client that sends requests to Play services (an RpcClient). */
public final class RpcHolder {
    public final Object client;

    public RpcHolder(Object client) {
        this.client = client;
    }
}
