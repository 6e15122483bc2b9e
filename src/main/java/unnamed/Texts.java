/*
 * Joins three strings in order; a null part shows as the text null.
 */
package unnamed;

/** Joins text pieces. */
public final class Texts {
    private Texts() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
