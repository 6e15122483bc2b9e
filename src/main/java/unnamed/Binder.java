package unnamed;

/**
 * Small helpers that generated equals, hashCode and toString methods share.
 */
public final class Binder {
    private Binder() {
    }

    /** One step of a field-by-field hash: adds a field's hash to the running hash, then multiplies. */
    public static int combine(final int fieldHash, final int hash, final int multiplier) {
        return (hash + fieldHash) * multiplier;
    }
}
