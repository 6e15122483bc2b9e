/*
 * Wraps an int value so that modes compare, hash and print by that value alone. MODES lists eight
 * instances in a fixed order that is not numeric: 0, 1, 6, 5, 2, 3, 8, 7.
 */
package unnamed;

import java.util.List;

public final class AwbMode {
    public static final List MODES;
    public final int value;

    static {
        MODES = ListFactory.of(new AwbMode[]{new AwbMode(0), new AwbMode(1), new AwbMode(6), new AwbMode(5),
                new AwbMode(2), new AwbMode(3), new AwbMode(8), new AwbMode(7)});
    }

    public AwbMode(int value) {
        this.value = value;
    }


    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof AwbMode)) {
            return false;
        }
        return value == ((AwbMode) obj).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return "AwbMode(value=" + value + ")";
    }
}
