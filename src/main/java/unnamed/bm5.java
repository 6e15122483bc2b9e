package unnamed;

import android.util.Log;

import java.util.Collection;
import java.util.HashSet;

/** A message of the encoder registry; a also adds split native library folders to a class loader. */
public final class bm5 {
    /** Adds the folders to the loader's native library path, where the platform allows it. */
    public static void a(ClassLoader loader, HashSet folders, hj1 kind) {
        try {
            loader.getClass().getMethod("addNativePath", Collection.class).invoke(loader, folders);
        } catch (ReflectiveOperationException | RuntimeException e) {
            AppLog.log(Log.WARN, "SplitLoader", "Native folders not added to " + loader, e);
        }
    }
}
