package unnamed;

/** A surface that processed frames are drawn into. */
public interface OutputTarget {
}
