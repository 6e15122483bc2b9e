package unnamed;

import java.util.Map;

/**
 * A bound reference to EngineStarter.deliverShare(Map) on one receiver, handed to the share's copy
 * so that the copied share reaches the engine. It keeps what names the method: owner, name and
 * signature, the arity (1) and the reference's flags.
 */
public final class DeliverShareRef implements ShareHandler {
    public final int arity;
    public final EngineStarter receiver;
    public final Class<?> owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int kind;
    public final int mask;

    public DeliverShareRef(int arity, EngineStarter receiver, Class<?> owner, String name, String signature,
            int flags, int kind, int mask) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
        this.mask = mask;
    }

    @Override
    public Object invoke(Object share) {
        receiver.deliverShare((Map) share);
        return null;
    }
}
