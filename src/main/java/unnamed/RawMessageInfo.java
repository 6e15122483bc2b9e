/*
 * Passes a message's default instance, info string and objects unchanged to MessageInfo.
 */
package unnamed;

public final class RawMessageInfo extends MessageInfo {
    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
