/*
 * Wraps a child media source and clips its timeline to a start and end position given relative to
 * the first window. Each timeline refresh from the child goes through refreshClipping, which turns
 * the relative bounds into absolute startUs/endUs and republishes a clipped timeline. createPeriod
 * wraps each child period in a holder carrying the current bounds, and those holders are tracked
 * in childPeriods. While holders exist, the absolute bounds stay pinned; releasing the last one
 * recomputes them. A clipping failure is stored, pushed to every holder and rethrown by
 * maybeThrowSourceInfoRefreshError until releaseSourceInternal clears it.
 */
package unnamed;

import java.util.ArrayList;

public final class ClippingMediaSource extends ForwardingMediaSource {
    public final boolean allowDynamicClipping;
    public final long endPositionUs;
    public long endUs;
    public final long startPositionUs;
    public final ArrayList childPeriods;
    public ClippingException clippingError;
    public final TimelineWindow window;
    public ClippingPeriod clippedPeriod;
    public long startUs;

    public ClippingMediaSource(ClippingConfig config) {
        super(config.mediaSource);
        this.startPositionUs = config.startPositionUs;
        this.endPositionUs = config.endPositionUs;
        this.allowDynamicClipping = config.allowDynamicClipping;
        this.childPeriods = new ArrayList();
        this.window = new TimelineWindow();
    }

    public final void refreshClipping(Timeline timeline) {
        TimelineWindow window = this.window;
        timeline.getWindow(0, window);
        long windowOffsetUs = window.positionInFirstPeriodUs;
        // Long.MIN_VALUE marks an open end: an end position equal to it is carried through
        // unchanged instead of being offset.
        long clippedEndUs = Long.MIN_VALUE;

        ClippingPeriod clippedPeriod = this.clippedPeriod;
        long clipStartUs = this.startPositionUs;
        long endPositionUs = this.endPositionUs;
        ArrayList childPeriods = this.childPeriods;
        // With no clipped timeline yet or no live holders, absolute bounds are recomputed. For
        // example, offset 1,000,000, start 500,000 and end 3,000,000 give startUs 1,500,000 and
        // endUs 4,000,000, and every holder receives them.
        if(clippedPeriod == null || childPeriods.isEmpty()) {
            this.startUs = windowOffsetUs + clipStartUs;
            if(endPositionUs != clippedEndUs) {
                clippedEndUs = windowOffsetUs + endPositionUs;
            }

            this.endUs = clippedEndUs;
            int size = childPeriods.size();
            for(int i = 0; i < size; ++i) {
                ClippedPeriodHolder clippedPeriodHolder = (ClippedPeriodHolder)childPeriods.get(i);
                long clippingStartUs = this.startUs;
                long clippingEndUs = this.endUs;
                clippedPeriodHolder.startUs = clippingStartUs;
                clippedPeriodHolder.endUs = clippingEndUs;
            }
        }
        else {
            // Holders exist, so the stored absolute bounds are kept and turned back into positions
            // relative to the new window offset. For example, startUs 1,500,000 with offset
            // 200,000 gives 1,300,000.
            clipStartUs = this.startUs - windowOffsetUs;
            if(endPositionUs != clippedEndUs) {
                endPositionUs = this.endUs - windowOffsetUs;
            }
            else {
                endPositionUs = clippedEndUs;
            }
        }

        // The clipped timeline is stored only when construction succeeds, so a failure leaves the
        // previous one in place.
        try {
            clippedPeriod = new ClippingPeriod(timeline, clipStartUs, endPositionUs);
            this.clippedPeriod = clippedPeriod;
        }
        catch(ClippingException exception) {
            // The error stops later refreshes and is reported to existing holders; no source info
            // is published for this timeline.
            this.clippingError = exception;
            for(int i = 0; i < childPeriods.size(); ++i) {
                ((ClippedPeriodHolder)childPeriods.get(i)).clippingError = this.clippingError;
            }

            return;
        }

        this.refreshSourceInfo(clippedPeriod);
    }

    @Override
    public final MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long startPositionUs) {
        MediaPeriod mediaPeriod = this.mediaSource.createPeriod(mediaPeriodId, allocator, startPositionUs);
        long periodStartUs = this.startUs;
        long periodEndUs = this.endUs;
        boolean allowDynamicClipping = this.allowDynamicClipping;
        // The holder receives the bounds in effect now; a later refreshClipping updates them only
        // when no clipped timeline exists yet.
        mediaPeriod = new ClippedPeriodHolder(mediaPeriod, allowDynamicClipping, periodStartUs, periodEndUs);
        this.childPeriods.add(mediaPeriod);
        return mediaPeriod;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        try {
            ClippingException clippingError = this.clippingError;
            if(clippingError != null) {
                throw clippingError;
            }

            super.maybeThrowSourceInfoRefreshError();
        }
        catch(Throwable thrown) {
            // The stored error is thrown even though this method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onSourceInfoRefreshed(Timeline timeline) {
        // Once clipping has failed, further child timelines are ignored until
        // releaseSourceInternal resets the error.
        if(this.clippingError != null) {
            return;
        }

        this.refreshClipping(timeline);
    }

    @Override
    public final void releasePeriod(MediaPeriod period) {
        ArrayList childPeriods = this.childPeriods;
        // Fails if the period was not created by this source, before the child period is released.
        Assertions.checkState(childPeriods.remove(period));
        this.mediaSource.releasePeriod(((ClippedPeriodHolder)period).mediaPeriod);
        if(!childPeriods.isEmpty()) {
            return;
        }

        ClippingPeriod clippedPeriod = this.clippedPeriod;
        // Throws if no clipped timeline exists; otherwise the last release re-bases the bounds on
        // that timeline's window.
        clippedPeriod.getClass();
        this.refreshClipping(clippedPeriod.timeline);
    }

    @Override
    public final void releaseSourceInternal() {
        super.releaseSourceInternal();
        // Clearing both lets the next prepare start with fresh bounds and no pending error.
        this.clippingError = null;
        this.clippedPeriod = null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
