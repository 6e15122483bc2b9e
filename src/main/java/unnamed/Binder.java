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

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    /** Ends builder with separator and value, and returns the whole text. */
    public static String appendTail(Object value, String separator, StringBuilder builder) {
        return builder.append(separator).append(value).toString();
    }

    /** Ends builder with value and tail, and returns the whole text. */
    public static String appendAndBuild(int value, String tail, StringBuilder builder) {
        return builder.append(value).append(tail).toString();
    }

    /** Logs an error that has no caller to go back to. */
    public static void report(ChannelError error) {
        AppLog.log(6, "Pigeon", error.code + ": " + error.getMessage(), null);
    }
}
