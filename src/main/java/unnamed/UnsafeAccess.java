/*
 * Loads Unsafe reflectively when the class initialises and records whether it offers putByte;
 * callers pick the Unsafe or Safe variants by useUnsafe.
 */
package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;
import sun.misc.Unsafe;

/**
 * The process's Unsafe. Where it has byte access (useUnsafe) bytes go through it directly; else a
 * byte is read or written within the aligned int word that holds it.
 */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE = load();
    /**
     * Must come after UNSAFE, since hasByteAccess reads it and static fields initialise in textual
     * order.
     */
    public static final boolean useUnsafe = hasByteAccess();
    private static final boolean BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private static Unsafe load() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static boolean hasByteAccess() {
        try {
            Unsafe.class.getMethod("putByte", Object.class, long.class, byte.class);
            return UNSAFE != null;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    public static void putByteUnsafe(Object target, long offset, byte value) {
        UNSAFE.putByte(target, offset, value);
    }

    public static boolean getBooleanUnsafe(long offset, Object target) {
        return UNSAFE.getByte(target, offset) != 0;
    }

    public static void putByteSafe(Object target, long offset, byte value) {
        // Clearing the low two bits gives the aligned word holding the byte: offset 13 gives word
        // 12, index 1.
        long word = offset & ~3L;
        int shift = shift(offset);
        int old = UNSAFE.getInt(target, word);
        // Clears the old byte and ORs in the new one; masking value with 0xFF keeps a negative
        // byte's sign bits out of the other three bytes, which are written back unchanged.
        UNSAFE.putInt(target, word, (old & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    public static boolean getBooleanSafe(long offset, Object target) {
        // The unsigned shift and mask isolate the byte; any nonzero byte reads as true.
        return ((UNSAFE.getInt(target, offset & ~3L) >>> shift(offset)) & 0xFF) != 0;
    }

    private static int shift(long offset) {
        int index = (int) (offset & 3);
        // Little-endian index 1 shifts by 8; on big-endian the lowest address is the top byte, so
        // index 1 shifts by (3 - 1) * 8 = 16.
        return (BIG_ENDIAN ? 3 - index : index) << 3;
    }
}
