package unnamed;

/** An immutable sequence of bytes. */
public abstract class ByteSequence {
    public abstract byte byteAt(int index);

    public abstract int size();

    /** Checks that start to end lies within length and returns the range's size. */
    public static int checkRange(int start, int end, int length) {
        int size = end - start;
        if ((start | end | size | (length - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + length);
        }
        return size;
    }
}
