package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Video frames for the chat's previews. The platform's retriever is tried first; once it has
 * failed, a frame extractor is used instead. Both keep to one source at a time.
 */
public final class VideoFrameLoader {
    public static final VideoFrameLoader INSTANCE = new VideoFrameLoader();
    /** Frames are answered on the main thread. */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static String currentSource;
    public static boolean retrieverFailed;
    public static FrameExtractor extractor;

    private VideoFrameLoader() {
    }

    /**
     * Drops what belongs to the current source: its extractor is released and no longer counts
     * as a user of the shared runtime.
     */
    public static void clearCache() {
        FrameExtractor current = extractor;
        extractor = null;
        if (current != null && !((AtomicBoolean) current.released).getAndSet(true)) {
            ExtractorRuntime.shared().users.decrementAndGet();
        }
    }

    /**
     * A path becomes a file uri; anything else is read as a uri.
     */
    public static Uri resolveSource(String source) {
        return source.startsWith("/") ? Uri.fromFile(new File(source)) : Uri.parse(source);
    }

    /**
     * The frame nearest positionUs, scaled so that its short side is shortSide pixels (never up).
     */
    public static Bitmap retrieveFrame(Context context, String source, long positionUs, int shortSide) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, resolveSource(source));
            Bitmap frame = retriever.getFrameAtTime(positionUs, MediaMetadataRetriever.OPTION_CLOSEST);
            if (frame == null) {
                throw new IllegalStateException("No frame at " + positionUs + " µs in " + source);
            }
            int frameShortSide = Math.min(frame.getWidth(), frame.getHeight());
            if (shortSide <= 0 || frameShortSide <= shortSide) {
                return frame;
            }
            float scale = (float) shortSide / frameShortSide;
            return Bitmap.createScaledBitmap(frame, Math.round(frame.getWidth() * scale), Math.round(frame.getHeight() * scale), true);
        } finally {
            retriever.release();
        }
    }
}
