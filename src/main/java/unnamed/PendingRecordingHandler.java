package unnamed;

/** The Java side of a camera API that Dart calls: its instances and codec are in registrar. */
public final class PendingRecordingHandler extends ApiHost {
    public PendingRecordingHandler(ApiRegistrar registrar) {
        super(registrar);
    }
}
