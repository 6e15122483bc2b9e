package unnamed;

/** A job state that is not final yet: one handler, a list of them, or none. */
public interface Incomplete {
    boolean isActive();

    /** The list of attached handlers, or null while there is at most one. */
    NodeList getList();
}
