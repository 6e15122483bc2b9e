package unnamed;

/**
 * A value that a block can set for its caller, or a later block, to read.
 */
public final class ValueHolder {
    public Object value;
}
