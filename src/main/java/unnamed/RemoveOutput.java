package unnamed;

/** A call to end in the telecom system, with an android.telecom.DisconnectCause code. */
public final class RemoveOutput implements Command {
    public final int id;
    public final int cause;

    public RemoveOutput(int id, int cause) {
        this.id = id;
        this.cause = cause;
    }
}
