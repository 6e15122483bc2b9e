/*
 * Passes a message's default instance, info string and object table unchanged to MessageInfo.
 */
package unnamed;

public final class a87 extends MessageInfo {
    public a87(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
