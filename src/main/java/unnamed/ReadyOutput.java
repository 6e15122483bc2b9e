package unnamed;

/**
 * A call to make active in the telecom system. Without a name it just goes active; with one (the
 * call's id on the Dart side) the outcome comes back as an ActivationEvent.
 */
public final class ReadyOutput implements Command {
    public final int id;
    public final String name;

    public ReadyOutput(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
