/*
 * Pairs a message type's default instance with its schema text and field objects, and uses the
 * default's class to check messages on encode and pick the parse target on decode.
 */
package unnamed;

/** The information a message gives about its form: its default instance, schema text and field objects. */
public class MessageInfo {
    public final GeneratedMessageLite defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }

    public byte[] encode(GeneratedMessageLite message) {
        // Only the exact class passes: a subclass or any other message type is rejected with both
        // simple names in the message.
        if (message.getClass() != defaultInstance.getClass()) {
            throw new IllegalArgumentException(message.getClass().getSimpleName() + " is not "
                    + defaultInstance.getClass().getSimpleName());
        }
        return message.toByteArray();
    }

    public GeneratedMessageLite decode(byte[] data) {
        // Parsing uses the default instance's class, so the result is always of that type.
        return GeneratedMessageLite.parseFrom(defaultInstance.getClass(), data);
    }
}
