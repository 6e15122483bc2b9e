package unnamed;

import android.util.Log;

import java.io.File;

public final class yl5 {
    /** Adds the split file's code to the loader; false when the loader takes none. */
    public static boolean a(ClassLoader loader, File file, File optimizedDir, boolean verify, qs0 kind, String extension, g78 kind2) {
        try {
            loader.getClass().getMethod("addDexPath", String.class).invoke(loader, file.getPath());
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            AppLog.log(Log.WARN, "SplitLoader", "Split " + file + " not loaded", e);
            return false;
        }
    }
}
