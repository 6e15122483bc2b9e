package unnamed;

import java.io.EOFException;

/**
 * Bytes read in order, where the bytes after the read position can be looked at (peeked) without
 * being consumed. The peek position runs ahead of the read position until a skip or a reset.
 */
public final class PeekableInput {
    private final byte[] data;
    private int position;
    private int peekPosition;

    public PeekableInput(byte[] data) {
        this.data = data;
    }

    public long getPosition() {
        return position;
    }

    public long getPeekPosition() {
        return peekPosition;
    }

    public void resetPeekPosition() {
        peekPosition = position;
    }

    /**
     * Copies the next length bytes after the peek position into target. At the end of input this
     * answers false if allowEndOfInput is set and nothing was left to peek; otherwise it throws.
     */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        if (peekPosition + length > data.length) {
            if (allowEndOfInput && peekPosition == data.length) {
                return false;
            }
            throw new EOFException();
        }
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
        return true;
    }

    /** Consumes up to length bytes and answers how many, or -1 at the end of input. */
    public int skip(int length) {
        if (position == data.length) {
            return -1;
        }
        int skipped = Math.min(length, data.length - position);
        position += skipped;
        peekPosition = position;
        return skipped;
    }

    public void skipFully(int length) {
        StateChecks.checkState(skip(length) == length);
    }
}
