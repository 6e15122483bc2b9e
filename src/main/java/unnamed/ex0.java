package unnamed;

/** An event to send. */
public interface ex0 {
}
