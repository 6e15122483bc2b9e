package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The instances that the Dart side refers to by number, and the codec of their channels. Instances
 * that Java hands out get the next free number.
 */
public final class ApiRegistrar {
    public final HashMap<Long, Object> instances = new HashMap<>();
    /** The instances that Java handed out, so that calls to Dart may name them. */
    public final InstanceManager instanceManager = new InstanceManager();
    /** The engine's messenger, for calls from Java to Dart; set when the API is attached. */
    public Messenger messenger;
    private final PigeonCodec codec = new PigeonCodec(1);
    private long nextId = 65536;

    public Codec getCodec() {
        return codec;
    }

    /** The codec of calls to Dart: a message's objects that the channel cannot carry go as their numbers. */
    public Codec codec() {
        return new Codec() {
            @Override
            public ByteBuffer encodeMessage(Object message) {
                if (message instanceof List) {
                    List<Object> items = new ArrayList<>((List<?>) message);
                    for (int i = 0; i < items.size(); i++) {
                        Object item = items.get(i);
                        if (item != null && !(item instanceof Number || item instanceof CharSequence || item instanceof Boolean)) {
                            items.set(i, identify(item));
                        }
                    }
                    message = items;
                }
                return codec.encodeMessage(message);
            }

            @Override
            public Object decodeMessage(ByteBuffer message) {
                return codec.decodeMessage(message);
            }
        };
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
        instanceManager.addInstance(instance);
        return id;
    }

    /** The reply for an error: its type, message and no details. */
    public static List wrapError(Throwable error) {
        return java.util.Arrays.asList(error.getClass().getSimpleName(), error.getMessage(), null);
    }
}
