// Stand-in for ML Kit's on-device subject segmenter (an AAR with a model): the mask is computed from
// the picture itself, from its alpha when it has a transparent pixel, else from each pixel's
// distance from the colour of the picture's corners (taken as background).
package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.mlkit.vision.common.InputImage;

import java.nio.FloatBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DeferredTask;

public final class SubjectSegmenter implements AutoCloseable {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Subject segmenter");
        thread.setDaemon(true);
        return thread;
    });

    private volatile boolean closed;

    public DeferredTask process(InputImage image) {
        DeferredTask task = new DeferredTask(() -> {
            if (closed) {
                throw new IllegalStateException("The segmenter is closed");
            }
            return segment(image.getBitmapInternal());
        });
        worker.execute(task);
        return task;
    }

    @Override
    public void close() {
        closed = true;
    }

    static SubjectSegmentationResult segment(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] corners = {pixels[0], pixels[width - 1], pixels[(height - 1) * width], pixels[height * width - 1]};
        int backgroundRed = 0;
        int backgroundGreen = 0;
        int backgroundBlue = 0;
        for (int corner : corners) {
            backgroundRed += Color.red(corner) / 4;
            backgroundGreen += Color.green(corner) / 4;
            backgroundBlue += Color.blue(corner) / 4;
        }
        FloatBuffer mask = FloatBuffer.allocate(pixels.length);
        int[] foreground = new int[pixels.length];
        boolean anySubject = false;
        // The alpha is the subject only when some pixel is transparent: a PNG of opaque pixels still
        // has alpha, and is segmented by colour as the same picture as JPEG is.
        boolean transparent = false;
        for (int pixel : pixels) {
            transparent |= Color.alpha(pixel) < 255;
        }
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            float confidence;
            if (transparent) {
                confidence = Color.alpha(pixel) / 255f;
            } else {
                int distance = Math.abs(Color.red(pixel) - backgroundRed) + Math.abs(Color.green(pixel) - backgroundGreen)
                        + Math.abs(Color.blue(pixel) - backgroundBlue);
                confidence = Math.min(1f, distance / 255f);
            }
            mask.put(confidence);
            if (confidence >= 0.5f) {
                foreground[i] = pixel;
                anySubject = true;
            }
        }
        mask.rewind();
        Bitmap cutOut = null;
        if (anySubject) {
            cutOut = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            cutOut.setPixels(foreground, 0, width, 0, 0, width, height);
        }
        return new SubjectSegmentationResult(mask, cutOut);
    }
}
