package unnamed;

/** The audio session id that the player uses now; holder reaches the player. */
public final class RecordingHolder {
    public final ControllerHolder holder;
    public Object current;

    public RecordingHolder(ControllerHolder holder, Object current) {
        this.holder = holder;
        this.current = current;
    }
}
