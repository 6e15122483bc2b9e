package unnamed;

/** Where a draw went: the sink's name. */
public final class SinkInfo {
    public final String name;

    public SinkInfo(String name) {
        this.name = name;
    }
}
