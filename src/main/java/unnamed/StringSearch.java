package unnamed;

public final class StringSearch {
    private StringSearch() {
    }

    /**
     * The first index of c in text, or -1.
     */
    public static int indexOf(String text, char c) {
        return text.indexOf(c);
    }
}
