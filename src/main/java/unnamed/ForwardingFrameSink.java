package unnamed;

import java.nio.ByteBuffer;
import java.util.LinkedHashSet;

/**
 * Forwards samples and tracks to a writer and holds supported entries back until
 * {@link #close()}, where they are added to the writer before it is closed.
 */
public final class ForwardingFrameSink implements SampleSink {

    public final SampleWriter delegate;
    /**
     * Keeps insertion order and drops duplicates, so each supported entry reaches the writer once,
     * in first-seen order.
     */
    public final LinkedHashSet pending = new LinkedHashSet();

    public ForwardingFrameSink(SampleWriter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void writeSample(int trackIndex, ByteBuffer byteBuffer, SampleInfo info) {
        delegate.writeSample(trackIndex, byteBuffer, info);
    }

    @Override
    public final void close() {
        // Pending entries have to reach the writer before it is closed.
        for (Object entry : pending) {
            delegate.addEntry((EventListener) entry);
        }

        delegate.close();
    }

    @Override
    public final int addTrack(Slot slot) {
        int trackIndex = delegate.addTrack(slot);

        // Video tracks also get an entry carrying their rotation.
        if (MediaTypes.isVideo(slot.mimeType)) {
            // Added right away, unlike entries passed to addEntry, which wait until close.
            delegate.addEntry(new RotationEntry(slot.rotationDegrees));
        }

        return trackIndex;
    }

    @Override
    public final void addEntry(final EventListener eventListener) {
        // Unsupported entries are dropped without notice.
        if (MetadataSupport.isSupported(eventListener)) {
            pending.add(eventListener);
        }
    }
}
