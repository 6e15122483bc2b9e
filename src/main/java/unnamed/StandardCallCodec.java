/*
 * Encoding appends a type tag and its content to a ByteArrayOutputStream through the recursive
 * writeValue, then wrap copies the bytes into a direct little-endian buffer. Decoding runs
 * readValue over a little-endian duplicate of the input, so the caller's buffer position stays
 * where it was. Lengths of strings, arrays, lists and maps go through writeSize and readSize,
 * which use one, three or five bytes. Both decoders require every byte to be consumed, so trailing
 * data makes a call or envelope invalid. The class has no instance fields, so the single INSTANCE
 * can serve every caller.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The method codec both sides of every channel use. Values are null, booleans, Integer, Long,
 * Double, String, byte[], int[], long[], double[], List and Map, written as a type byte and their
 * content in little-endian order. A call is its method's name and its arguments; a reply envelope
 * starts with 0 and the value, or 1 and an error's code, message and details.
 */
public final class StandardCallCodec implements MethodCallCodec {
    public static final StandardCallCodec INSTANCE = new StandardCallCodec();

    /**
     * Each constant is the first byte written for one value type; readValue switches on the same
     * numbers, so a number changed here must match on both sides of a channel. Tag 5 is neither
     * written nor read, so readValue rejects it as unknown.
     */
    private static final byte NULL = 0;
    private static final byte TRUE = 1;
    private static final byte FALSE = 2;
    private static final byte INT = 3;
    private static final byte LONG = 4;
    private static final byte DOUBLE = 6;
    private static final byte STRING = 7;
    private static final byte BYTES = 8;
    private static final byte INTS = 9;
    private static final byte LONGS = 10;
    private static final byte DOUBLES = 11;
    private static final byte LIST = 12;
    private static final byte MAP = 13;

    /** An error reply, as decodeEnvelope throws it. */
    public static final class EnvelopeError extends RuntimeException {
        public final String code;
        /**
         * Any codec value, including null when the error was encoded without details.
         */
        public final Object details;

        public EnvelopeError(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    @Override
    public ByteBuffer encodeMethodCall(ArgumentBundle call) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes the name first and the arguments second, the order decodeMethodCall reads them
        // back in.
        writeValue(out, call.method);
        writeValue(out, call.arguments);
        return wrap(out);
    }

    @Override
    public ArgumentBundle decodeMethodCall(ByteBuffer methodCall) {
        // duplicate shares the bytes but has its own position, and its byte order starts as
        // big-endian, so the little-endian order must be set again here.
        ByteBuffer in = methodCall.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        Object method = readValue(in);
        Object arguments = readValue(in);
        // The arguments may be any value, null included, but the name must be a String and nothing
        // may follow the arguments.
        if (!(method instanceof String) || in.hasRemaining()) {
            throw new IllegalArgumentException("Not a method call");
        }
        return new ArgumentBundle((String) method, arguments);
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Flag byte 0 marks success; decodeEnvelope branches on it.
        out.write(0);
        writeValue(out, result);
        return wrap(out);
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage) {
        // Null details are written as the NULL tag, so the decoded error has null details.
        return encodeErrorEnvelopeWithDetails(errorCode, errorMessage, null);
    }

    @Override
    public ByteBuffer encodeErrorEnvelopeWithDetails(String errorCode, String errorMessage, Object errorDetails) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Flag byte 1 marks an error, followed by code, message and details in that order.
        out.write(1);
        writeValue(out, errorCode);
        writeValue(out, errorMessage);
        writeValue(out, errorDetails);
        return wrap(out);
    }

    /**
     * @return the value of a success envelope
     * @throws EnvelopeError for an error envelope
     */
    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        ByteBuffer in = envelope.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        // An empty buffer throws BufferUnderflowException here, before any flag check.
        byte flag = in.get();
        if (flag == 0) {
            Object value = readValue(in);
            if (!in.hasRemaining()) {
                return value;
            }
        } else if (flag == 1) {
            Object code = readValue(in);
            Object message = readValue(in);
            Object details = readValue(in);
            // The code must be a String and the message a String or null; details may be any
            // value. A reply that fails these checks falls through to the IllegalArgumentException
            // below instead of becoming an EnvelopeError.
            if (code instanceof String && (message == null || message instanceof String) && !in.hasRemaining()) {
                throw new EnvelopeError((String) code, (String) message, details);
            }
        }
        // Reached for a flag other than 0 or 1, for trailing bytes, or for a badly typed error
        // reply.
        throw new IllegalArgumentException("Not an envelope");
    }

    static ByteBuffer wrap(ByteArrayOutputStream out) {
        byte[] bytes = out.toByteArray();
        // The byte order set here affects only later multi-byte reads by the receiver; put of a
        // byte array copies the bytes unchanged.
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(bytes);
        // flip sets the limit to the bytes written and the position to 0, so the buffer holds
        // exactly the encoded bytes.
        buffer.flip();
        return buffer;
    }

    /**
     * Sizes under 254 take one byte; up to 65535 take marker 254 and two little-endian bytes;
     * larger ones take marker 255 and four bytes. For example, 300 is written as 254, 0x2C, 0x01.
     */
    private static void writeSize(ByteArrayOutputStream out, int size) {
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            // write(int) keeps only the low 8 bits, so these two calls give the low byte and then
            // the high byte.
            out.write(size);
            out.write(size >>> 8);
        } else {
            out.write(255);
            writeInt(out, size);
        }
    }

    /**
     * Little-endian: the lowest byte goes first, and write drops every bit above the low 8 of each
     * shifted value.
     */
    private static void writeInt(ByteArrayOutputStream out, int value) {
        for (int i = 0; i < 4; i++) {
            out.write(value >>> (8 * i));
        }
    }

    private static void writeLong(ByteArrayOutputStream out, long value) {
        for (int i = 0; i < 8; i++) {
            // The cast to int is needed because write takes an int; only its low 8 bits are
            // written.
            out.write((int) (value >>> (8 * i)));
        }
    }

    static void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(NULL);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.write(INT);
            writeInt(out, ((Number) value).intValue());
        } else if (value instanceof Long) {
            out.write(LONG);
            writeLong(out, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            out.write(DOUBLE);
            writeLong(out, Double.doubleToLongBits(((Number) value).doubleValue()));
        } else if (value instanceof CharSequence) {
            out.write(STRING);
            // The size is the UTF-8 byte count, not the char count: "é" is one char but two bytes.
            byte[] bytes = value.toString().getBytes(StandardCharsets.UTF_8);
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            out.write(BYTES);
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof int[]) {
            int[] ints = (int[]) value;
            out.write(INTS);
            writeSize(out, ints.length);
            for (int i : ints) {
                writeInt(out, i);
            }
        } else if (value instanceof long[]) {
            long[] longs = (long[]) value;
            out.write(LONGS);
            writeSize(out, longs.length);
            for (long l : longs) {
                writeLong(out, l);
            }
        } else if (value instanceof double[]) {
            double[] doubles = (double[]) value;
            out.write(DOUBLES);
            writeSize(out, doubles.length);
            for (double d : doubles) {
                writeLong(out, Double.doubleToLongBits(d));
            }
        } else if (value instanceof List) {
            List list = (List) value;
            out.write(LIST);
            writeSize(out, list.size());
            for (Object item : list) {
                // Each element recurses, so lists may nest lists and maps to any depth.
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            out.write(MAP);
            writeSize(out, map.size());
            // Entries are written in the map's iteration order; readValue rebuilds them into a
            // HashMap, which does not keep that order.
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            // A null value never reaches this branch because the first branch handles it, so
            // getClass cannot throw here. An unsupported value nested inside a list or map throws
            // after the bytes before it have already been written.
            throw new IllegalArgumentException("A channel cannot carry " + value.getClass().getName());
        }
    }

    private static int readSize(ByteBuffer in) {
        // The mask reads the byte as unsigned; without it the markers 254 and 255 would come back
        // as -2 and -1.
        int size = in.get() & 0xff;
        if (size == 254) {
            // getChar reads two bytes as an unsigned 16-bit number in the buffer's little-endian
            // order, matching writeSize's low-then-high bytes.
            return in.getChar();
        }
        if (size == 255) {
            // getInt reads the four little-endian bytes that writeSize writes after marker 255.
            return in.getInt();
        }
        return size;
    }

    static Object readValue(ByteBuffer in) {
        // Callers must set the buffer to little-endian first, as both decoders do, or every
        // multi-byte number below reads with its bytes reversed.
        byte type = in.get();
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return Boolean.TRUE;
            case FALSE:
                return Boolean.FALSE;
            case INT:
                return in.getInt();
            case LONG:
                return in.getLong();
            case DOUBLE:
                return in.getDouble();
            case STRING: {
                byte[] bytes = new byte[readSize(in)];
                in.get(bytes);
                // The bytes are decoded as UTF-8, the same charset writeValue encoded them with.
                return new String(bytes, StandardCharsets.UTF_8);
            }
            case BYTES: {
                byte[] bytes = new byte[readSize(in)];
                in.get(bytes);
                return bytes;
            }
            case INTS: {
                int[] ints = new int[readSize(in)];
                for (int i = 0; i < ints.length; i++) {
                    ints[i] = in.getInt();
                }
                return ints;
            }
            case LONGS: {
                long[] longs = new long[readSize(in)];
                for (int i = 0; i < longs.length; i++) {
                    longs[i] = in.getLong();
                }
                return longs;
            }
            case DOUBLES: {
                double[] doubles = new double[readSize(in)];
                for (int i = 0; i < doubles.length; i++) {
                    doubles[i] = in.getDouble();
                }
                return doubles;
            }
            case LIST: {
                int size = readSize(in);
                ArrayList<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(in));
                }
                return list;
            }
            case MAP: {
                int size = readSize(in);
                // If a key repeats, the later value replaces the earlier one.
                HashMap<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    Object key = readValue(in);
                    map.put(key, readValue(in));
                }
                return map;
            }
            default:
                // Also reached for tag 5, which no branch reads.
                throw new IllegalArgumentException("Unknown value type " + type);
        }
    }
}
