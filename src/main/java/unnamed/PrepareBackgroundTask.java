package unnamed;

import android.os.SystemClock;

import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.google.mlkit.vision.segmentation.Segmenter;

/**
 * Segments the camera planes that onFrame copied, at 256 columns, and builds the next blend frame
 * from the mask. When it ends, the next camera frame may queue another.
 */
public final class PrepareBackgroundTask implements Runnable {
    public final BackgroundConfig config;
    public final int width;
    public final int height;
    public final int rotation;

    public PrepareBackgroundTask(BackgroundConfig config, int width, int height, int rotation) {
        this.config = config;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        long start = SystemClock.elapsedRealtimeNanos();
        try {
            // Rows for 256 columns at the frame's aspect, even so the chroma rows come out whole.
            int rows = Math.max(2, (256 * this.height / this.width) & ~1);
            BackgroundProcessor.interleaveMask(this.width, this.height, rows);
            Segmenter segmenter = BackgroundProcessor.segmenter;
            if (segmenter == null) {
                segmenter = new Segmenter();
                BackgroundProcessor.segmenter = segmenter;
            }
            long inferStart = SystemClock.elapsedRealtimeNanos();
            SegmentationMask result = segmenter.process(BackgroundProcessor.maskPlane, 256, rows, this.rotation);
            BackgroundProcessor.inferTimeNanos += SystemClock.elapsedRealtimeNanos() - inferStart;
            BackgroundProcessor.readMask(result.getBuffer(), result.getWidth(), result.getHeight(), this.rotation, rows);
            BackgroundProcessor.buildFrame(this.config, this.width, this.height, this.rotation);
            BackgroundProcessor.maskCount++;
            BackgroundProcessor.workerTimeNanos += SystemClock.elapsedRealtimeNanos() - start;
        } catch (RuntimeException e) {
            AppLog.log(5, "AcmeBackground", "no background for this frame", e);
        } finally {
            BackgroundProcessor.started = false;
        }
    }
}
