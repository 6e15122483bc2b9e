package unnamed;

/** Gives a managed session what it serves. */
public interface SessionProvider {
}
