/*
 * Compares text's last suffix-length region with suffix; a suffix longer than text gives a
 * negative start and false.
 */
package unnamed;

public final class StringSuffixes {
    private StringSuffixes() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
