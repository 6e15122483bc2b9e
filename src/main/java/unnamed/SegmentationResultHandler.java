package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.mlkit.vision.segmentation.subject.SubjectSegmentationResult;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenter;

import java.io.ByteArrayOutputStream;

/**
 * Takes a finished segmentation (kind 1): the segmenter is closed, and on handler's thread the
 * subject cut out of the picture is answered to callback as PNG bytes. A picture with no subject
 * goes to onResult as a "no-subject" failure instead. flag is set with the answer, so that only
 * the first answer counts.
 */
public final class SegmentationResultHandler {
    public final SubjectSegmenter segmenter;
    public final ResultHandler onResult;
    public final ReplyCallback callback;
    public final Handler handler;
    public final BoolHolder flag;
    public final int kind;

    public SegmentationResultHandler(SubjectSegmenter segmenter, ResultHandler onResult, ReplyCallback callback, Handler handler,
            BoolHolder flag, int kind) {
        this.segmenter = segmenter;
        this.onResult = onResult;
        this.callback = callback;
        this.handler = handler;
        this.flag = flag;
        this.kind = kind;
    }

    public final void invoke(Object value) {
        segmenter.close();
        Bitmap subject = ((SubjectSegmentationResult) value).getForegroundBitmap();
        handler.post(() -> {
            if (flag.value) {
                return;
            }
            flag.value = true;
            if (subject == null) {
                onResult.invoke("no-subject", new IllegalStateException("The picture has no subject"));
                return;
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            subject.compress(Bitmap.CompressFormat.PNG, 100, png);
            callback.success(png.toByteArray());
        });
    }
}
