/*
 * Abstract base for reading and writing object fields at raw offsets; subclasses implement each
 * typed get and put using the Unsafe passed at construction.
 */
package unnamed;

import sun.misc.Unsafe;

/** Reads and writes fields of objects at raw offsets through sun.misc.Unsafe. */
public abstract class BaseMemoryAccessor {
    protected final Unsafe unsafe;

    protected BaseMemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public abstract void putByte(Object target, long offset, byte value);

    /**
     * Getters take the offset before the target, while setters take them the other way round.
     */
    public abstract boolean getBoolean(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract float getFloat(long offset, Object target);

    public abstract double getDouble(long offset, Object target);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract void putDouble(Object target, long offset, double value);
}
