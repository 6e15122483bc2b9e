package unnamed;

import com.google.mlkit.genai.common.StreamingCallback;

/** Passes the model service's stream on to a caller's callback; kind 10 takes text pieces. */
public final class CallbackAdapter {
    public final int kind;
    public final StreamingCallback callback;

    public CallbackAdapter(int kind, StreamingCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public void onChunk(String text) {
        if (kind != 10) throw new IllegalStateException("kind " + kind);
        callback.onNewText(text);
    }
}
