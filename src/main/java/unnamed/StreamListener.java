package unnamed;

/** Told about a stream. */
public interface StreamListener {
}
