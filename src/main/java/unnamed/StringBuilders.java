package unnamed;

public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends text and then end, and returns the whole builder's text. */
    public static String appendTo(StringBuilder builder, String text, char end) {
        return builder.append(text).append(end).toString();
    }
}
