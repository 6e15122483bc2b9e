package unnamed;

/**
 * A boolean that a block can set for its caller to read afterwards.
 */
public final class BoolHolder {
    public boolean value;
}
