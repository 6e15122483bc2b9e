package unnamed;

/** The web view plugin's messenger, and the instances Dart knows. */
public final class Registrar {
    public final Messenger messenger;
    public final InstanceManager instanceManager;

    public Registrar(Messenger messenger, InstanceManager instanceManager) {
        this.messenger = messenger;
        this.instanceManager = instanceManager;
    }

    public Codec createCodec() {
        return new PigeonCodec(1);
    }
}
