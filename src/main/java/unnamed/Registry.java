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
