package unnamed;

/** Where processed frames go, and the time stamp of the latest one. */
public final class FrameSource {
    public final OutputTargetFactory outputFactory;
    public volatile long timestampNs;

    public FrameSource(OutputTargetFactory outputFactory) {
        this.outputFactory = outputFactory;
    }
}
