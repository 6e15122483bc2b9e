package unnamed;

/** A video export asked for by the engine; reply gets its outcome. */
public final class ExportRequest {
    public final CallResult reply;

    public ExportRequest(CallResult reply) {
        this.reply = reply;
    }
}
