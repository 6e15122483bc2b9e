package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/** The context push registration runs in: the app's context. */
public final class PushContext extends ContextWrapper {
    public PushContext(Context base) {
        super(base);
    }
}
