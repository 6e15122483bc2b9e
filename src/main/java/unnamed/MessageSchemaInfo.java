/*
 * A MessageInfo with no behaviour of its own; every call goes to MessageInfo.
 */
package unnamed;

public final class MessageSchemaInfo extends MessageInfo {
    public MessageSchemaInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
