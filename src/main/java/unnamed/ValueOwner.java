package unnamed;

/** Something that owns named values. */
public interface ValueOwner {
}
