package unnamed;

/**
 * A slot holding one value that can be replaced.
 */
public final class ValueHolder {
    public Object value;
}
