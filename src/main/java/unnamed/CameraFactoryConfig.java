package unnamed;

/** What the camera factory adapter is made from; the pipeline is built on first use. */
public final class CameraFactoryConfig {
    public final LazyValue lazyCameraPipeline;
    public final AdapterCallbacks callbacks;
    public final CameraLimiter limiter;

    public CameraFactoryConfig(LazyValue lazyCameraPipeline, AdapterCallbacks callbacks, CameraLimiter limiter) {
        this.lazyCameraPipeline = lazyCameraPipeline;
        this.callbacks = callbacks;
        this.limiter = limiter;
    }
}
