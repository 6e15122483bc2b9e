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

    /**
     * A builder holding the five parts in order, for more to be appended.
     */
    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** The prefix, the first number, the separator and the second number, as "error 1/-1004". */
    public static String joinInts(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }
}
