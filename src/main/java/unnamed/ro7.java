package unnamed;

/** The type of a future's waiters. */
public final class ro7 {
}
