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

    public static String concat3(Object first, String second, String third) {
        return first + second + third;
    }

    /** Ends builder with text and closing, and returns the whole text. */
    public static String appendClosing(StringBuilder builder, String text, char closing) {
        return builder.append(text).append(closing).toString();
    }
}
