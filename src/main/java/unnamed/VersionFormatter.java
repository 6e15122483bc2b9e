package unnamed;

/**
 * Text joined from parts, as string templates make it.
 */
public final class VersionFormatter {
    private VersionFormatter() {
    }

    /**
     * The prefix followed by the number, as "mode 7".
     */
    public static String format(int value, String prefix) {
        return prefix + value;
    }

    /** Appends the four parts to the builder, in order. */
    public static StringBuilder appendAll(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }

    /**
     * A builder holding the five parts in order, for more to be appended.
     */
    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** prefix, then first, separator and second. */
    public static String withPrefixPair(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    /** The unboxed form of a failed outcome (see Result). */
    public static Object failure(Throwable exception) {
        return new Result.Failure(exception);
    }
}
