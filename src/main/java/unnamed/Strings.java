package unnamed;

/** Small string helpers. */
public final class Strings {
    private Strings() {
    }

    /** The parts' texts one after the other; a null part gives "null". */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The same as concat. */
    public static String join(Object... parts) {
        return concat(parts);
    }

    /** Whether text starts with prefix, comparing letters without case when ignoreCase is set. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return Text.startsWith(text, prefix, ignoreCase);
    }

    /** The builder's text followed by the parts' texts. */
    public static String appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
