package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Works on camera frames on its own GL thread: renderer draws them, lastFrame is the newest one.
 * A job that fails, or that can no longer run, goes to its failure handler.
 */
public final class ImageProcessor {
    public final RenderLoop renderer = new RenderLoop();
    public volatile Bitmap lastFrame;
    private final ExecutorService glExecutor = Executors.newSingleThreadExecutor(job -> {
        Thread thread = new Thread(job, "Image processor GL");
        thread.setDaemon(true);
        renderer.glThread = thread;
        return thread;
    });

    public void submit(Runnable job, FailureHandler onFailure) {
        try {
            glExecutor.execute(() -> {
                try {
                    job.run();
                } catch (RuntimeException e) {
                    onFailure.accept(e);
                }
            });
        } catch (RejectedExecutionException e) {
            onFailure.accept(e);
        }
    }
}
