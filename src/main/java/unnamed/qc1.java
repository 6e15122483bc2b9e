package unnamed;

/**
 * A one-argument function that returns a value (Unit when it has nothing to return).
 */
public interface qc1 {
    Object invoke(Object obj);
}
