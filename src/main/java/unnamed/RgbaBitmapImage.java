/*
 * Wraps a Bitmap as a CameraImage: width and height come straight from the bitmap, and getBytes
 * copies its pixels into a new array of getByteCount bytes.
 */
package unnamed;

import android.graphics.Bitmap;

/** An RGBA image held as a bitmap. */
public final class RgbaBitmapImage implements CameraImage {
    public final Bitmap bitmap;

    public RgbaBitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public byte[] getBytes() {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }

    /**
     * Does nothing; the bitmap is not recycled or released here.
     */
    @Override
    public void close() {
    }
}
