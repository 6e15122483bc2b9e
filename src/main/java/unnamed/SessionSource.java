package unnamed;

/** Where a managed session gets its values. */
public interface SessionSource {
}
