package unnamed;

/** The Java side of a camera API that Dart calls: its instances and codec are in registrar. */
public final class ResolutionStrategyHost extends ApiHost {
    public ResolutionStrategyHost(ApiRegistrar registrar) {
        super(registrar);
    }
}
