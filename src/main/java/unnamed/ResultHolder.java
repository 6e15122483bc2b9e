package unnamed;

/**
 * A value kept for later answers; also the message the prompt client hands its executor, and the
 * builder of a prompt's token counts.
 */
public final class ResultHolder {
    public Object value;
    public int totalLength;
    public int prefixLength;

    public ResultHolder() {
    }

    public ResultHolder(Object value) {
        this.value = value;
    }

    public ResultHolder(int fieldCount, boolean frozen) {
    }
}
