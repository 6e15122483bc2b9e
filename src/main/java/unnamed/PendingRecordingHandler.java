package unnamed;

/** The Java side of a camera API that Dart calls: its instances and codec are in registrar. */
public final class PendingRecordingHandler {
    public final ApiRegistrar registrar;

    public PendingRecordingHandler(ApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
