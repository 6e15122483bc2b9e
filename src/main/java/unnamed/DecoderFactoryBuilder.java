package unnamed;

import android.content.Context;

/** Chooses the decoders: s enables fallback, w a codec selector. */
public final class DecoderFactoryBuilder {
    public final Context context;
    public final int kind;
    public boolean s;
    public Object w;

    public DecoderFactoryBuilder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
