package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.Collections;

/**
 * The frame extractor's player: it holds one media entry and decodes the frame at a position with
 * the platform's decoder. It is used only on the thread that made it.
 */
public final class PlayerImpl {
    public final PlaybackInfo playbackInfo = new PlaybackInfo();
    public final TimelineWindow window = new TimelineWindow();
    private final Thread thread = Thread.currentThread();
    private final Context context;
    private MediaMetadataRetriever retriever;
    private MediaEntry entry;

    public PlayerImpl(Context context) {
        this.context = context;
    }

    public void verifyThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public Timeline getTimeline() {
        return new Timeline(entry == null ? Collections.emptyList() : Collections.singletonList(entry));
    }

    public int getWindowIndex() {
        return 0;
    }

    /** Opens entry in place of the media held before; a failure is kept in playbackInfo and thrown. */
    public void prepare(MediaEntry entry) throws Exception {
        verifyThread();
        release();
        try {
            MediaMetadataRetriever opened = new MediaMetadataRetriever();
            opened.setDataSource(context, entry.uri);
            retriever = opened;
            this.entry = entry;
            playbackInfo.error = null;
        } catch (Exception e) {
            playbackInfo.error = e;
            throw e;
        }
    }

    /** The frame at positionMs: the closest sync frame before it, decoded forward to the exact one. */
    public Bitmap frameAt(long positionMs) {
        verifyThread();
        Bitmap frame = retriever == null ? null : retriever.getFrameAtTime(positionMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
        if (frame == null) {
            IllegalStateException e = new IllegalStateException("No frame at " + positionMs + " ms in " + (entry == null ? null : entry.uri));
            playbackInfo.error = e;
            throw e;
        }
        return frame;
    }

    public void release() {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Released already.
            }
            retriever = null;
            entry = null;
        }
    }
}
