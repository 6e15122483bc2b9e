package unnamed;

/**
 * What a ClippingMediaSource is made from: the source, and the part of its window to keep, in
 * microseconds from the window's start; an end of Long.MIN_VALUE keeps up to the source's end.
 */
public final class ClippingConfig {
    public final MediaSource mediaSource;
    public final long startPositionUs;
    public final long endPositionUs;
    public final boolean allowDynamicClipping;

    public ClippingConfig(MediaSource mediaSource, long startPositionUs, long endPositionUs, boolean allowDynamicClipping) {
        this.mediaSource = mediaSource;
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
        this.allowDynamicClipping = allowDynamicClipping;
    }
}
