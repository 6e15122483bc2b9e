package unnamed;

import android.content.Context;

/** Finds the app's raw resources by name. */
public final class ResourceLookup {
    public static final ResourceLookup INSTANCE = new ResourceLookup();

    private ResourceLookup() {
    }

    /** The id of raw resource name, or null when the app has none of that name. */
    public static Integer find(Context context, String name) {
        if (name == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        return id != 0 ? id : null;
    }
}
