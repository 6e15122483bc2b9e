/*
 * Message type that publishes one shared default instance and answers dynamicMethod requests with
 * that instance, a fresh instance, schema info or a one-byte marker.
 */
package unnamed;

public final class ModelConfigMessage extends MessageBase implements SchemaProvider {

    private static final ModelConfigMessage DEFAULT_INSTANCE = new ModelConfigMessage();

    private int bitField0_;

    private ModelOptions options_;

    static {
        // Runs when the class is initialized, so the shared default instance is registered with
        // MessageBase under this class before any lookup by class.
        MessageBase.registerDefaultInstance(ModelConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, MessageBase defaultInstance) {
        // The selector is shifted down by one. For example, method 5 reaches case 4 and returns
        // the wrapped default, and method 1 reaches case 0 and returns the byte 1. Any unlisted
        // value returns null.
        switch (method - 1) {
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 3:
                return new ModelConfigMessage();
            case 2:
                Object[] objects = {"", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 0:
                return (byte) 1;
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
