package unnamed;

/** The Java side of a camera API that Dart calls: its instances and codec are in registrar. */
public final class ResolutionStrategyHost {
    public final ApiRegistrar registrar;

    public ResolutionStrategyHost(ApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
