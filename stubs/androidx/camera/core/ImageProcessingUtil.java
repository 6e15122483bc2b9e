// Stand-in for CameraX's ImageProcessingUtil (androidx.camera:camera-core), its YUV to RGBA conversion.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;

import unnamed.CameraImage;
import unnamed.SafeCloseImageReader;
import unnamed.RgbaBitmapImage;

public final class ImageProcessingUtil {
    /**
     * Converts a YUV 4:2:0 image to RGBA in buffer, turned by rotation degrees, as an image of the
     * reader's size; null when the planes are short or the sizes do not match.
     */
    public static RgbaBitmapImage d(CameraImage image, SafeCloseImageReader reader, ByteBuffer buffer, int rotation, boolean flipUv) {
        int w = image.getWidth();
        int h = image.getHeight();
        int cw = (w + 1) / 2;
        int ch = (h + 1) / 2;
        byte[] data = image.getBytes();
        if (data.length < w * h + 2 * cw * ch || buffer.capacity() < w * h * 4) {
            return null;
        }
        int[] pixels = new int[w * h];
        int uBase = w * h;
        int vBase = uBase + cw * ch;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = (y / 2) * cw + x / 2;
                float luma = data[y * w + x] & 0xff;
                float u = (data[(flipUv ? vBase : uBase) + c] & 0xff) - 128;
                float v = (data[(flipUv ? uBase : vBase) + c] & 0xff) - 128;
                int r = clamp(luma + 1.402f * v);
                int g = clamp(luma - 0.344f * u - 0.714f * v);
                int b = clamp(luma + 1.772f * u);
                pixels[y * w + x] = Color.argb(255, r, g, b);
                buffer.put((y * w + x) * 4, (byte) r).put((y * w + x) * 4 + 1, (byte) g)
                        .put((y * w + x) * 4 + 2, (byte) b).put((y * w + x) * 4 + 3, (byte) 255);
            }
        }
        int turns = ((rotation % 360) + 360) % 360 / 90;
        int outW = turns % 2 == 0 ? w : h;
        int outH = turns % 2 == 0 ? h : w;
        if (outW != reader.reader.width || outH != reader.reader.height) {
            return null;
        }
        int[] turned = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int tx = turns == 0 ? x : turns == 1 ? h - 1 - y : turns == 2 ? w - 1 - x : y;
                int ty = turns == 0 ? y : turns == 1 ? x : turns == 2 ? h - 1 - y : w - 1 - x;
                turned[ty * outW + tx] = pixels[y * w + x];
            }
        }
        // The reader supplies only its size here. CameraX instead writes the pixels to the
        // reader's surface and takes the next image from it.
        return new RgbaBitmapImage(Bitmap.createBitmap(turned, outW, outH, Bitmap.Config.ARGB_8888));
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
