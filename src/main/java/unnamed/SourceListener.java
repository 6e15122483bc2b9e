package unnamed;

/** Told about an AudioSource's data and errors. */
public interface SourceListener {
}
