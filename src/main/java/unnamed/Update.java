package unnamed;

/** A change handed to an observer. */
public interface Update {
}
