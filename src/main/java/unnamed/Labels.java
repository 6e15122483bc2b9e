/*
 * Appends the value's decimal form to the prefix: withPrefix(5, "x") gives "x5".
 */
package unnamed;

public final class Labels {
    private Labels() {
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
