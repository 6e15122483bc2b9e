package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * The instances that the Dart side refers to by number, and the codec of their channels. Instances
 * that Java hands out get the next free number.
 */
public final class ApiRegistrar {
    public final HashMap<Long, Object> instances = new HashMap<>();
    private final PigeonCodec codec = new PigeonCodec(1);
    private long nextId = 65536;

    public Codec getCodec() {
        return codec;
    }

    /** The instance that args' element at index names. */
    public Object instanceAt(List args, int index) {
        Object instance = instances.get(((Number) args.get(index)).longValue());
        if (instance == null) {
            throw new IllegalArgumentException("No instance " + args.get(index));
        }
        return instance;
    }

    /** The number of instance, which gets one if it had none. */
    public long identify(Object instance) {
        for (java.util.Map.Entry<Long, Object> entry : instances.entrySet()) {
            if (entry.getValue() == instance) {
                return entry.getKey();
            }
        }
        long id = nextId++;
        instances.put(id, instance);
        return id;
    }

    /** The reply for an error: its type, message and no details. */
    public static List wrapError(Throwable error) {
        return java.util.Arrays.asList(error.getClass().getSimpleName(), error.getMessage(), null);
    }
}
