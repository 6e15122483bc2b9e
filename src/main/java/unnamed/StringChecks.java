package unnamed;

/** Tests on text. */
public final class StringChecks {
    private StringChecks() {
    }

    /** Whether the text is empty or only whitespace. */
    public static boolean test(String text) {
        return text.trim().isEmpty();
    }
}
