package unnamed;

/**
 * Bytes kept in the array t: c reads one with a range check, h without, f copies the first n into
 * a target, and g is where they start in t.
 */
public abstract class fp {
    public final byte[] t;

    public fp(byte[] t) {
        this.t = t;
    }

    /** Checks that start to end lies within length and returns the range's size. */
    public static int d(int start, int end, int length) {
        return ByteSequence.checkRange(start, end, length);
    }

    public abstract byte c(int index);

    public abstract byte h(int index);

    public abstract void f(int count, byte[] target);

    public abstract int g();

    public abstract int size();
}
