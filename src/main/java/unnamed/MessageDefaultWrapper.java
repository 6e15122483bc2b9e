/*
 * A message builder of kind 0 over the given default instance.
 */
package unnamed;

public final class MessageDefaultWrapper extends MessageBuilder {
    public MessageDefaultWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
