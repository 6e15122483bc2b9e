package unnamed;

import android.content.Context;
import android.media.MediaExtractor;

/**
 * Finds, off the main thread, the time of the first video key frame at or after the clip start
 * (microseconds) in the file at path, and gives it to the future (or the failure).
 */
public final class KeyFrameFinder extends Thread {
    public final SettableFuture future;
    public final Context context;
    public final String path;
    public final long clipStartUs;

    public KeyFrameFinder(SettableFuture future, Context context, String path, long clipStartUs) {
        this.future = future;
        this.context = context;
        this.path = path;
        this.clipStartUs = clipStartUs;
    }

    @Override
    public void run() {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int track = 0; track < extractor.getTrackCount(); track++) {
                String mime = extractor.getTrackFormat(track).getString("mime");
                if (mime != null && mime.startsWith("video/")) {
                    extractor.selectTrack(track);
                    extractor.seekTo(clipStartUs, MediaExtractor.SEEK_TO_NEXT_SYNC);
                    future.n(extractor.getSampleTime());
                    return;
                }
            }
            future.o(new IllegalStateException("No video track in " + path));
        } catch (Exception e) {
            future.o(e);
        } finally {
            extractor.release();
        }
    }
}
