/*
 * A MessageInfo subclass that passes its default instance, info string and objects straight to the
 * superclass.
 */
package unnamed;

public final class vz5 extends MessageInfo {
    public vz5(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
