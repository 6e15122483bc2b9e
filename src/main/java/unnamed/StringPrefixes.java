package unnamed;

public final class StringPrefixes {
    private StringPrefixes() {
    }

    /** text without prefix when it starts with it, else text itself. */
    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }
}
