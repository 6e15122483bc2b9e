package unnamed;

import android.content.Context;

/** Context helpers. */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The application's context, or context itself when it has none (while it is being made). */
    public static Context unwrap(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
