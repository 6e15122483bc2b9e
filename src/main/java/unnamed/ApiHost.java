package unnamed;

/**
 * The Java side of a camera API that Dart calls: its instances and codec are in registrar.
 * ResolutionStrategyHost and PendingRecordingHandler are the same for their APIs.
 */
public class ApiHost {
    public final ApiRegistrar registrar;

    public ApiHost(ApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
