package unnamed;

import android.graphics.Bitmap;

/** An RGBA image held as a bitmap. */
public final class RgbaBitmapImage implements CameraImage {
    public final Bitmap b;

    public RgbaBitmapImage(Bitmap b) {
        this.b = b;
    }

    @Override
    public int getWidth() {
        return b.getWidth();
    }

    @Override
    public int getHeight() {
        return b.getHeight();
    }

    @Override
    public byte[] getBytes() {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(b.getByteCount());
        b.copyPixelsToBuffer(buffer);
        return buffer.array();
    }

    @Override
    public void close() {
    }
}
