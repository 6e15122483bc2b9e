package unnamed;

import android.content.Context;

/** Chooses the decoders: s enables fallback, w a codec selector. */
public final class xc2 {
    public final Context context;
    public final int kind;
    public boolean s;
    public Object w;

    public xc2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
