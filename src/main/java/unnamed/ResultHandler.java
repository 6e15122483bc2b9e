package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers one request for a picture (a video frame at position, asked for under token) on
 * callback: a success with token, position and the picture as PNG bytes, or an error whose code
 * is the first value when a failure comes with one.
 */
public final class ResultHandler {
    public final Long position;
    public final ReplyCallback callback;
    public final Integer token;

    public ResultHandler(Long position, ReplyCallback callback, Integer token) {
        this.position = position;
        this.callback = callback;
        this.token = token;
    }

    /**
     * An exception is a failure, anything else the result.
     */
    public final void invoke(Object outcome) {
        if (outcome instanceof Exception) {
            invoke("failed", outcome);
        } else {
            invoke(outcome, null);
        }
    }

    public final void invoke(Object result, Object failure) {
        if (failure instanceof Throwable) {
            String code = result instanceof String ? (String) result : "failed";
            callback.error(code, String.valueOf(((Throwable) failure).getMessage()), token);
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("token", token);
        answer.put("position", position);
        if (result instanceof Bitmap) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ((Bitmap) result).compress(Bitmap.CompressFormat.PNG, 100, png);
            answer.put("image", png.toByteArray());
        } else {
            answer.put("image", result);
        }
        callback.success(answer);
    }
}
