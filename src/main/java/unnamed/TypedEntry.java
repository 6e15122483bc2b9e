package unnamed;

/** An entry that tells its type by a four-character code. */
public interface TypedEntry {
    int getType();
}
