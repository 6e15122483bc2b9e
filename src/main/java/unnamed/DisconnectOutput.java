package unnamed;

/** The answer to a request that waits in CallTelecomBridge.pendingResults under id. */
public final class DisconnectOutput implements Command {
    public final String id;
    public final boolean value;

    public DisconnectOutput(String id, boolean value) {
        this.id = id;
        this.value = value;
    }
}
