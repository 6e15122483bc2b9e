package unnamed;

/** Samples of media taken in time order. */
public interface TimedSource {
}
