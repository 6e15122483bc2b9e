package unnamed;

/**
 * A one-argument callback.
 */
public interface Callback {
    void invoke(Object value);
}
