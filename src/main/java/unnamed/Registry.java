package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The field descriptors of the telemetry encoders. Each encoder, when its class loads, describes
 * its fields (a property, such as a ProtoTag, kept under its type) and registers them here.
 */
public final class Registry {
    private static final List<Descriptor> registered = new ArrayList<>();

    private Registry() {
    }

    public static Descriptor describe(Class<?> type, Object property) {
        return new Descriptor(type, property);
    }

    public static synchronized Descriptor register(Descriptor descriptor) {
        registered.add(descriptor);
        return descriptor;
    }

    /** Registers field tags 1 to count, each a ProtoTag with the default integer encoding. */
    public static void registerTags(int count) {
        for (int tag = 1; tag <= count; tag++) {
            register(describe(ProtoTag.class, new ProtoTagImpl(tag, IntegerEncoding.DEFAULT)));
        }
    }

    /** The descriptors registered so far whose property is of the given type, in order. */
    public static synchronized List<Descriptor> registered(Class<?> type) {
        List<Descriptor> found = new ArrayList<>();
        for (Descriptor descriptor : registered) {
            if (descriptor.type == type) {
                found.add(descriptor);
            }
        }
        return found;
    }

    /** One field: a property of the given type that tells how the field is written. */
    public static final class Descriptor {
        public final Class<?> type;
        public final Object property;

        public Descriptor(Class<?> type, Object property) {
            this.type = type;
            this.property = property;
        }

        @Override
        public String toString() {
            return "Descriptor{" + type.getSimpleName() + "=" + property + "}";
        }
    }
}
