package unnamed;

public final class Formats {
    private Formats() {
    }

    /** value between prefix and suffix: 17, "unknown (", ")" gives "unknown (17)". */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
