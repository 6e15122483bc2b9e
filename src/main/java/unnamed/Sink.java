package unnamed;

/**
 * A single-argument, non-result-bearing function for performing side effects.
 */
public interface Sink {
    /**
     * Takes one value and returns nothing, so any effect is a side effect.
     */
    void accept(Object value);
}
