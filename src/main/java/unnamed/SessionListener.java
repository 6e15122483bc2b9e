package unnamed;

/** Listens to a managed session. */
public interface SessionListener {
}
