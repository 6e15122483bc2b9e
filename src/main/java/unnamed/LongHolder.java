/*
 * Immutable box around one long, set once in the constructor.
 */
package unnamed;

public final class LongHolder {

    public final long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
