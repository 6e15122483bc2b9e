package unnamed;

public final class TextUtil {
    private TextUtil() {
    }

    /** A builder that starts with the five parts in order. */
    public static StringBuilder startBuilder(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
