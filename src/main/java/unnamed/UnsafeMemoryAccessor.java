/*
 * Memory accessor built on sun.misc.Unsafe. Byte and boolean access goes to UnsafeAccess, which
 * chooses between two paths through its useUnsafe flag. Floats and doubles are read and written as
 * raw int and long bit patterns through the inherited unsafe field. Getters take the offset before
 * the target, while setters take the target first.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends BaseMemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        // The useUnsafe flag is checked on every call, so the chosen path follows its value at
        // that moment.
        if (UnsafeAccess.useUnsafe) {
            UnsafeAccess.putByteUnsafe(target, offset, value);
        } else {
            UnsafeAccess.putByteSafe(target, offset, value);
        }
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        if (UnsafeAccess.useUnsafe) {
            return UnsafeAccess.getBooleanUnsafe(offset, target);
        } else {
            return UnsafeAccess.getBooleanSafe(offset, target);
        }
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeAccess.useUnsafe) {
            // Booleans are stored as one byte: 1 for true and 0 for false. This is the same layout
            // that getBoolean reads back.
            UnsafeAccess.putByteUnsafe(target, offset, (byte) (value ? 1 : 0));
        } else {
            UnsafeAccess.putByteSafe(target, offset, (byte) (value ? 1 : 0));
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        // Reads four bytes as an int and reinterprets the bits, so no numeric conversion takes
        // place.
        return Float.intBitsToFloat(unsafe.getInt(target, offset));
    }

    @Override
    public final double getDouble(long offset, Object target) {
        return Double.longBitsToDouble(unsafe.getLong(target, offset));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        // floatToIntBits collapses every NaN to one canonical pattern. Other values keep their
        // exact bits; for example, 1.0f is written as 0x3F800000.
        int intBits = Float.floatToIntBits(value);
        unsafe.putInt(target, offset, intBits);
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        // doubleToLongBits likewise canonicalizes NaN, and the eight-byte pattern is written as
        // one long.
        long longBits = Double.doubleToLongBits(value);
        unsafe.putLong(target, offset, longBits);
    }
}
