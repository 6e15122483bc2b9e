package unnamed;

public final class TextChecks {
    private TextChecks() {
    }

    /** True when text is empty or only white space. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
