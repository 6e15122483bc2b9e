package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StringHelpers {
    private StringHelpers() {
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return text.toString().contains(part);
    }

    /**
     * The pieces between each occurrence of a non-empty separator, empty pieces included: "a;;b"
     * gives "a", "" and "b".
     */
    public static List<String> split(String text, String separator) {
        ArrayList<String> pieces = new ArrayList<>();
        int start = 0;
        int found;
        while ((found = text.indexOf(separator, start)) != -1) {
            pieces.add(text.substring(start, found));
            start = found + separator.length();
        }
        pieces.add(text.substring(start));
        return pieces;
    }

    /**
     * The text without leading and trailing whitespace, Unicode spaces included.
     */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && isBlank(text.charAt(start))) start++;
        while (end >= start && isBlank(text.charAt(end))) end--;
        return text.subSequence(start, end + 1);
    }

    /** Whether text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!isBlank(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isBlank(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
