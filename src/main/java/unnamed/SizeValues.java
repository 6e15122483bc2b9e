/*
 * Turns an int size into an Integer by autoboxing.
 */
package unnamed;

public final class SizeValues {
    private SizeValues() {
    }

    public static Integer of(int size) {
        return size;
    }
}
