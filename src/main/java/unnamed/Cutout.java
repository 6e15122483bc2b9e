package unnamed;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenter;

/** The subject cutout's side of the app, answered on the "weft/cutout" channel. */
public final class Cutout {
    public static final Cutout INSTANCE = new Cutout();

    private Cutout() {
    }

    /** Starts the segmentation of the picture; the answer comes back on the main thread. */
    public static void cut(ArgumentBundle call, MethodResult result) {
        byte[] image = (byte[]) call.argument("image");
        Number rotation = (Number) call.argument("rotation");
        ReplyCallback callback = new ReplyCallback(result);
        new SixSlotTask(new SubjectSegmenter(),
                InputImage.fromBitmap(BitmapFactory.decodeByteArray(image, 0, image.length), rotation != null ? rotation.intValue() : 0),
                new ResultHandler(0L, callback, (Integer) call.argument("token")), callback, new Handler(Looper.getMainLooper()),
                new BoolHolder()).invoke();
    }
}
