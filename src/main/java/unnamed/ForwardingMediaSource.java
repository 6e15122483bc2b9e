package unnamed;

import java.io.IOException;

/**
 * A media source that passes its calls on to the source it wraps, and publishes the timeline that
 * the wrapped source gives; subclasses change what they need.
 */
public abstract class ForwardingMediaSource implements MediaSource {
    public final MediaSource mediaSource;
    /** The timeline last published, or null before the first and after a release. */
    public Timeline timeline;

    protected ForwardingMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return mediaSource.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public void releasePeriod(MediaPeriod period) {
        mediaSource.releasePeriod(period);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        mediaSource.maybeThrowSourceInfoRefreshError();
    }

    /** Called with the wrapped source's timeline whenever it changes. */
    public void onSourceInfoRefreshed(Timeline timeline) {
        refreshSourceInfo(timeline);
    }

    protected final void refreshSourceInfo(Timeline timeline) {
        this.timeline = timeline;
    }

    public void releaseSourceInternal() {
        timeline = null;
    }
}
