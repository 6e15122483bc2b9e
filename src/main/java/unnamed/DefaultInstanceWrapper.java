/*
 * A MessageBuilder started from the given default message instance.
 */
package unnamed;

public final class DefaultInstanceWrapper extends MessageBuilder {
    public DefaultInstanceWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
