package unnamed;

/** The key a pending listener is registered under. */
public final class ListenerKey {
}
