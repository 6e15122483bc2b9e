package unnamed;

/** A player listener told a new value, such as the audio session id. */
public interface Applier {
    void apply(int value);
}
