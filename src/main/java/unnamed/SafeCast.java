/*
 * Narrows a long checked to lie in 0..255, so 200 becomes byte -56.
 */
package unnamed;

public abstract class SafeCast
{
    public static byte checkedToByte(long value) {
        Assertions.check(value, "out of range: %s", value >> 8 == 0L);
        return (byte)value;
    }
}
