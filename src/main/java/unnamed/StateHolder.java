package unnamed;

/** A state number. */
public final class StateHolder {
    public int state;
}
