package unnamed;

/** A call to add to the telecom system. */
public final class AddOutput implements Command {
    public final int id;
    public final String name;
    public final boolean video;
    public final boolean incoming;

    public AddOutput(int id, String name, boolean video, boolean incoming) {
        this.id = id;
        this.name = name;
        this.video = video;
        this.incoming = incoming;
    }
}
