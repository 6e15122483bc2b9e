package unnamed;

/**
 * Lenient text-parsing helpers.
 */
public abstract class TextParsing {

    /**
     * Returns value as an int, capped at Integer.MAX_VALUE when it is larger and 0 when it is
     * negative, or defaultValue if it cannot be parsed.
     */
    public static int parseIntOrDefault(int defaultValue, String value) {
        try {
            // Parsing as long lets oversized values be capped, not rejected: "3000000000" gives
            // Integer.MAX_VALUE, "-5" gives 0. Null, text and values beyond long range give
            // defaultValue.
            long i = Long.parseLong(value);
            if (i > Integer.MAX_VALUE) return Integer.MAX_VALUE;
            if (i < 0) return 0;
            return (int) i;
        } catch (NumberFormatException ignored) {
            return defaultValue;
        }
    }

    /**
     * Returns the index of the first character at or after start that is one of anyOf, or
     * input's length if there is none.
     */
    public static int skipUntilAnyOf(int start, String input, String anyOf) {
        // A start at or past the end is returned unchanged.
        int i = start;
        while (i < input.length()) {
            if (anyOf.indexOf(input.charAt(i)) != -1) {
                break;
            }
            i++;
        }
        return i;
    }
}
