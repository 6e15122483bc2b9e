/*
 * Encodes and decodes messages by reflection. toByteArray walks the sorted field list and
 * writeField emits each tag and value through the varint and fixed-width helpers. parseFrom reads
 * tags back, maps each number to the same sorted field and lets readField check the wire type and
 * rebuild the value, recursing for nested messages. Default instances registered per class back
 * ENCODERS and parseFrom. equals and hashCode both work from the encoded bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the protocol messages. Each message answers the runtime through dynamicMethod, numbered
 * by MethodToInvoke (ordinal + 1). Fields are written in the protocol's wire format, numbered by
 * the order of their names; bit fields, memoized state and values a new instance holds too are left
 * out.
 */
public abstract class GeneratedMessageLite {
    /**
     * Default instance per message class, filled by registerDefaultInstance; a concurrent map, so
     * registration and lookup may run on different threads.
     */
    private static final Map<Class<?>, GeneratedMessageLite> DEFAULTS = new ConcurrentHashMap<>();

    /** The message information (a MessageInfo) of each registered message class. */
    public static final EncoderRegistry ENCODERS = new EncoderRegistry() {
        @Override
        public MessageInfo findEncoder(Class type) {
            GeneratedMessageLite instance = defaultInstance(type);
            // The default instance answers BUILD_MESSAGE_INFO; a class with no registered default
            // gives null.
            return instance == null ? null : (MessageInfo) instance.invoke(MethodToInvoke.BUILD_MESSAGE_INFO, null);
        }

        @Override
        public boolean hasEncoder(Class type) {
            return defaultInstance(type) != null;
        }
    };

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite instance) {
        DEFAULTS.put(type, instance);
    }

    public static GeneratedMessageLite defaultInstance(Class<?> type) {
        try {
            // Initializing the class first runs its static initializer, so a default registered
            // there is in the map before the lookup; an unloadable class becomes
            // IllegalStateException.
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return DEFAULTS.get(type);
    }

    public Object dynamicMethod(int method, GeneratedMessageLite arg) {
        return null;
    }

    final Object invoke(MethodToInvoke method, GeneratedMessageLite arg) {
        // The first constant goes out as 1, the second as 2, and so on.
        return dynamicMethod(method.ordinal() + 1, arg);
    }

    /** A new empty message of this type, from the message itself where it answers. */
    public final GeneratedMessageLite newInstance() {
        // The base dynamicMethod answers null, so a message that does not handle
        // NEW_MUTABLE_INSTANCE is made through its no-argument constructor.
        Object made = invoke(MethodToInvoke.NEW_MUTABLE_INSTANCE, null);
        if (made != null) {
            return (GeneratedMessageLite) made;
        }
        try {
            return getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Memoized: 1 initialized, 0 not, anything else not yet known (then computed and stored). */
    public final boolean isInitialized() {
        Object memo = invoke(MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED, null);
        // A Byte 0 is the only memo that yields false; every other memo yields true.
        if (memo instanceof Byte && (Byte) memo == 0) {
            return false;
        }
        if (!(memo instanceof Byte) || (Byte) memo != 1) {
            // When the memo is missing or not 1, the message is asked to store it, with this as
            // the argument.
            invoke(MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED, this);
        }
        return true;
    }

    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Field numbers follow name order: fields named alpha and beta get 1 and 2, so renaming a
        // field can renumber it and change the bytes.
        List<Field> fields = fields(getClass());
        GeneratedMessageLite fresh = newInstance();
        try {
            for (int i = 0; i < fields.size(); i++) {
                Object value = fields.get(i).get(this);
                // Nulls and values deep-equal to a new instance's are skipped, so unset or default
                // fields add no bytes; deepEquals compares arrays by contents.
                if (value != null && !Objects.deepEquals(value, fields.get(i).get(fresh))) {
                    writeField(out, i + 1, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    public static <T extends GeneratedMessageLite> T parseFrom(Class<T> type, byte[] data) {
        // Starts from a new instance made from the registered default or, failing that, from the
        // type's no-argument constructor.
        T message = type.cast(prototype(type).newInstance());
        List<Field> fields = fields(type);
        int[] pos = {0};
        try {
            while (pos[0] < data.length) {
                long tag = readVarint(data, pos);
                // The low three bits of a tag are the wire type and the rest the field number; tag
                // 18 is field 2 with wire type 2.
                int number = (int) (tag >>> 3);
                if (number < 1 || number > fields.size()) {
                    throw new IllegalArgumentException("Unknown field " + number + " in " + type.getSimpleName());
                }
                Field field = fields.get(number - 1);
                // A field seen twice keeps the later value; empty data returns the new instance
                // unchanged.
                field.set(message, readField(field.getType(), (int) (tag & 7), data, pos));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Reading past the end of the data, including inside packed lists, is reported as a
            // truncated message.
            throw new IllegalArgumentException("Truncated message", e);
        }
        return message;
    }

    private static GeneratedMessageLite prototype(Class<?> type) {
        GeneratedMessageLite instance = defaultInstance(type);
        if (instance != null) {
            return instance;
        }
        try {
            return (GeneratedMessageLite) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // Gathers instance fields of the class and its superclasses down to this base, then sorts
        // them together, so inherited fields interleave by name.
        for (Class<?> c = type; c != GeneratedMessageLite.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                String name = field.getName();
                if (!Modifier.isStatic(field.getModifiers()) && !name.startsWith("bitField")
                        && !name.startsWith("memoized")) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        fields.sort(Comparator.comparing(Field::getName));
        return fields;
    }

    private static ProtoFieldType typeOf(Class<?> type) {
        if (type == boolean.class) return ProtoFieldType.BOOL;
        if (type == int.class) return ProtoFieldType.INT32;
        if (type == long.class) return ProtoFieldType.INT64;
        if (type == float.class) return ProtoFieldType.FLOAT;
        if (type == double.class) return ProtoFieldType.DOUBLE;
        if (type == String.class) return ProtoFieldType.STRING;
        if (type == byte[].class) return ProtoFieldType.BYTES;
        if (GeneratedMessageLite.class.isAssignableFrom(type)) return ProtoFieldType.MESSAGE;
        // Lists map to null, which writeField and readField treat as a packed list of varints
        // under wire type 2.
        if (List.class.isAssignableFrom(type)) return null;
        throw new IllegalArgumentException("No wire form for " + type.getName());
    }

    private static void writeField(ByteArrayOutputStream out, int number, Object value) {
        // The value's boxed class is unboxed so it matches the primitive cases of typeOf.
        ProtoFieldType type = typeOf(value instanceof List ? List.class : unbox(value.getClass()));
        if (type == null) {
            // Packs each element as a varint into one buffer and writes that buffer as a
            // length-delimited field; [1, 300] becomes the three bytes 01 AC 02.
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            for (Object item : (List<?>) value) {
                writeVarint(packed, ((Number) item).longValue());
            }
            value = packed.toByteArray();
            type = ProtoFieldType.BYTES;
        }
        switch (FieldTypeSwitchMap.CASE_INDEX[type.ordinal()]) {
            case 1:
                // A tag is number << 3 with the wire type in the low three bits; wire type 0,
                // varint, adds nothing.
                writeVarint(out, (long) number << 3);
                writeVarint(out, (Boolean) value ? 1 : 0);
                break;
            case 8:
            case 9:
                writeVarint(out, (long) number << 3);
                writeVarint(out, ((Number) value).longValue());
                break;
            case 7:
                // Wire type 5 marks a four-byte fixed value; field 3 gets tag 29.
                writeVarint(out, (long) number << 3 | 5);
                writeFixed(out, Float.floatToIntBits((Float) value), 4);
                break;
            case 3:
                writeVarint(out, (long) number << 3 | 1);
                writeFixed(out, Double.doubleToLongBits((Double) value), 8);
                break;
            default:
                // Strings go out as UTF-8, byte arrays as they are and anything else as a nested
                // message's own encoding, each after its length.
                byte[] bytes = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8)
                        : value instanceof byte[] ? (byte[]) value : ((GeneratedMessageLite) value).toByteArray();
                writeVarint(out, (long) number << 3 | 2);
                writeVarint(out, bytes.length);
                out.write(bytes, 0, bytes.length);
        }
    }

    private static Object readField(Class<?> type, int wire, byte[] data, int[] pos) {
        ProtoFieldType kind = typeOf(type);
        // Lists expect wire type 2; a mismatched wire type is rejected before any bytes are read.
        int expected = kind == null ? 2 : kind.wireType;
        if (wire != expected) {
            throw new IllegalArgumentException("Wire type " + wire + " where " + expected + " belongs");
        }
        if (kind == ProtoFieldType.FLOAT) return Float.intBitsToFloat((int) readFixed(data, pos, 4));
        if (kind == ProtoFieldType.DOUBLE) return Double.longBitsToDouble(readFixed(data, pos, 8));
        if (wire == 0) {
            long value = readVarint(data, pos);
            // Varints narrow to the field's type: any nonzero value is true, and int fields keep
            // the low 32 bits.
            return kind == ProtoFieldType.BOOL ? (Object) (value != 0)
                    : kind == ProtoFieldType.INT32 ? (Object) (int) value : (Object) value;
        }
        int length = (int) readVarint(data, pos);
        // A negative length comes from a varint too large for an int; it and a length past the
        // remaining bytes are both rejected before copying.
        if (length < 0 || length > data.length - pos[0]) {
            throw new IllegalArgumentException("Truncated message");
        }
        byte[] bytes = Arrays.copyOfRange(data, pos[0], pos[0] + length);
        pos[0] += length;
        if (kind == ProtoFieldType.STRING) return new String(bytes, StandardCharsets.UTF_8);
        if (kind == ProtoFieldType.BYTES) return bytes;
        if (kind == ProtoFieldType.MESSAGE) return parseFrom(type.asSubclass(GeneratedMessageLite.class), bytes);
        ProtoArrayList list = new ProtoArrayList();
        for (int[] at = {0}; at[0] < bytes.length; ) {
            // Each packed element is read back as an int, so list elements come back as Integer
            // values.
            list.add((int) readVarint(bytes, at));
        }
        return list;
    }

    private static Class<?> unbox(Class<?> type) {
        return type == Boolean.class ? boolean.class : type == Integer.class ? int.class
                : type == Long.class ? long.class : type == Float.class ? float.class
                : type == Double.class ? double.class : type;
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        // Seven bits per byte, lowest first, with the high bit set while more follow; 300 becomes
        // AC 02, and the unsigned shift ends a negative value after ten bytes.
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static void writeFixed(ByteArrayOutputStream out, long value, int size) {
        for (int i = 0; i < size; i++) {
            // Little-endian, lowest byte first; write keeps only the low eight bits of each
            // shifted value.
            out.write((int) (value >>> (8 * i)));
        }
    }

    private static long readVarint(byte[] data, int[] pos) {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = data[pos[0]++];
            value |= (long) (b & 0x7F) << shift;
            // A byte is negative exactly when its high bit is set, so a nonnegative byte ends the
            // varint; more than ten bytes is malformed.
            if (b >= 0) {
                return value;
            }
        }
        throw new IllegalArgumentException("Malformed varint");
    }

    private static long readFixed(byte[] data, int[] pos, int size) {
        long value = 0;
        for (int i = 0; i < size; i++) {
            // Masking with 0xFF stops a negative byte from setting higher bits through sign
            // extension.
            value |= (long) (data[pos[0]++] & 0xFF) << (8 * i);
        }
        return value;
    }

    @Override
    public boolean equals(Object other) {
        // Equal means the same class and the same encoded bytes; hashCode hashes those bytes too,
        // so the two stay consistent.
        return other != null && other.getClass() == getClass()
                && Arrays.equals(toByteArray(), ((GeneratedMessageLite) other).toByteArray());
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + Arrays.hashCode(toByteArray());
    }
}
