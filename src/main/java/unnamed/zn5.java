/*
 * A MessageBuilder subclass that only passes its default instance to the superclass.
 */
package unnamed;

public final class zn5 extends MessageBuilder {
    public zn5(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
