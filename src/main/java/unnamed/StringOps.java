package unnamed;

/** Searches and cuts in text. */
public final class StringOps {
    private StringOps() {
    }

    /** Where part first occurs from start on, or -1; bit 2 of defaults means start 0. */
    public static int indexOf(String text, String part, int start, int defaults) {
        return text.indexOf(part, (defaults & 2) != 0 ? 0 : start);
    }

    /** What comes before the first delimiter, or missing when there is none. */
    public static String substringBefore(String text, char delimiter, String missing) {
        int at = text.indexOf(delimiter);
        return at == -1 ? missing : text.substring(0, at);
    }

    /** The text without suffix at its end, or the text when it does not end so. */
    public static String removeSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }
}
