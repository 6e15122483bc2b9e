package unnamed;

/** A period of the wrapped source that plays from startUs to endUs, as its clipping source last set. */
public final class ClippedPeriodHolder implements MediaPeriod {
    public final MediaPeriod mediaPeriod;
    public final boolean allowDynamicClipping;
    public long startUs;
    public long endUs;
    public ClippingException clippingError;

    public ClippedPeriodHolder(MediaPeriod mediaPeriod, boolean allowDynamicClipping, long startUs, long endUs) {
        this.mediaPeriod = mediaPeriod;
        this.allowDynamicClipping = allowDynamicClipping;
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
