/*
 * Checks integer parsing with a default, delimiter scanning, and the APK file filter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextParsingTest {
    @Test
    public void capsOversizedAndNegativeValuesAndFallsBackOnText() {
        // 3000000000 overflows int but is capped to MAX_VALUE instead of falling back. Negatives
        // become 0. Non-numbers and null give the default 7.
        assertEquals(Integer.MAX_VALUE, TextParsing.parseIntOrDefault(7, "3000000000"));
        assertEquals(0, TextParsing.parseIntOrDefault(7, "-5"));
        assertEquals(42, TextParsing.parseIntOrDefault(7, "42"));
        assertEquals(7, TextParsing.parseIntOrDefault(7, "x"));
        assertEquals(7, TextParsing.parseIntOrDefault(7, null));
    }

    @Test
    public void skipsToTheFirstDelimiterOrTheEnd() {
        assertEquals(3, TextParsing.skipUntilAnyOf(0, "abc;d,e", ";,"));
        // Scanning from index 4 ("d") finds the comma at 5. With no delimiter at all, the result
        // is the length, 3.
        assertEquals(5, TextParsing.skipUntilAnyOf(4, "abc;d,e", ";,"));
        assertEquals(3, TextParsing.skipUntilAnyOf(0, "abc", ";"));
    }

    @Test
    public void acceptsOnlyLowerCaseApkNames() {
        assertEquals(true, ApkFileFilter.instance.accept(new java.io.File("update.apk")));
        // The extension check is case-sensitive, so ".APK" is rejected.
        assertEquals(false, ApkFileFilter.instance.accept(new java.io.File("update.APK")));
    }
}
