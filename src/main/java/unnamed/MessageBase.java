/*
 * Narrows dynamicMethod's argument to MessageBase for subclasses, which answer null unless they
 * override it.
 */
package unnamed;

public abstract class MessageBase extends GeneratedMessageLite {
    public Object dynamicMethod(int method, MessageBase arg) {
        return null;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        // A GeneratedMessageLite that is not a MessageBase makes this cast throw
        // ClassCastException.
        return dynamicMethod(method, (MessageBase) arg);
    }
}
