/*
 * Reads the processor's last frame and fails the completer if there is none. Otherwise it rotates
 * a copy when needed, compresses it to JPEG at jpegQuality and completes with the bytes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/** Takes the processor's newest frame as JPEG bytes, turned by rotation degrees, into completer. */
public final class TakePictureTask {
    public final int jpegQuality;
    public final int rotation;
    public final Completer completer;

    public TakePictureTask(int jpegQuality, int rotation, Completer completer) {
        this.jpegQuality = jpegQuality;
        this.rotation = rotation;
        this.completer = completer;
    }

    public void run(ImageProcessor processor) {
        Bitmap frame = processor.lastFrame;
        if (frame == null) {
            completer.fail(new IllegalStateException("Failed to take picture: no frame yet."));
            return;
        }
        // A rotation of 0, 360 or -360 skips the copy; 450 leaves 90, so the frame is turned by
        // 450, which is the same as 90 degrees.
        if (rotation % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            frame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // jpegQuality is passed to compress as its 0–100 quality setting.
        frame.compress(Bitmap.CompressFormat.JPEG, jpegQuality, jpeg);
        completer.complete(jpeg.toByteArray());
    }
}
