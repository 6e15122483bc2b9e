package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapConverter {
    /** The image as a bitmap: an RGBA image directly, anything else decoded as JPEG. */
    public static Bitmap toBitmap(CameraImage image) {
        if (image instanceof RgbaBitmapImage) {
            return ((RgbaBitmapImage) image).bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        byte[] data = image.getBytes();
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            throw new UnsupportedOperationException("Decode jpeg byte array failed");
        }
        return bitmap;
    }
}
