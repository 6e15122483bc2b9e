package unnamed;

/** Comparisons of strings: MIME types with wildcards, and endings. */
public final class StringMatching {
    private StringMatching() {
    }

    /**
     * Whether the MIME type type is one that pattern stands for. pattern may end in "/*" for any
     * subtype, or be the wildcard of any type; case does not count. For example "image/png" matches
     * "image/*", but "image/*" matches no pattern "image/png".
     */
    public static boolean matches(String type, String pattern) {
        if (type == null || pattern == null) {
            return false;
        }
        if (type.equalsIgnoreCase(pattern) || pattern.equals("*/*")) {
            return true;
        }
        int slash = pattern.indexOf('/');
        return slash > 0 && pattern.endsWith("/*") && pattern.length() == slash + 2
                && type.regionMatches(true, 0, pattern, 0, slash + 1);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return ignoreCase ? text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length())
                : text.endsWith(suffix);
    }
}
