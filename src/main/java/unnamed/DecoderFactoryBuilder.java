package unnamed;

import android.content.Context;

/** Chooses the decoders: whether fallback is enabled, and a codec selector. */
public final class DecoderFactoryBuilder {
    public final Context context;
    public final int kind;
    public boolean enableFallback;
    public Object codecSelector;

    public DecoderFactoryBuilder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
