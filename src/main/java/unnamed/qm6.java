/*
 * A MessageBuilder subclass that only passes its default instance to the superclass.
 */
package unnamed;

public final class qm6 extends MessageBuilder {
    public qm6(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
