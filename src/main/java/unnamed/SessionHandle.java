package unnamed;

/** A camera capture session that can be told apart from others. */
public interface SessionHandle {
}
