package unnamed;

/** An int that several callbacks count down together. */
public final class IntHolder {
    public int value;
}
