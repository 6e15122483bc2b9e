package unnamed;

/** A video export asked for by the engine; reply gets its outcome. */
public final class ExportRequest {
    public final ReplyHandler reply;

    public ExportRequest(ReplyHandler reply) {
        this.reply = reply;
    }
}
