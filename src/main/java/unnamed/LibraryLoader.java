/*
 * Looks for the library in two places: first the system's library path by name, then an explicit
 * file under nativeLibraryDir. load answers true if either one works, and false after logging.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;

import org.webrtc.NativeLibraryLoader;

/**
 * Loads WebRTC's native library by its name, and when the system cannot find it, from the app's
 * own native library folder.
 */
public final class LibraryLoader implements NativeLibraryLoader {
    public final Context context;

    public LibraryLoader(Context context) {
        this.context = context;
    }

    @Override
    public boolean load(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (UnsatisfiedLinkError e) {
            // System.mapLibraryName turns "foo" into "libfoo.so" on Android, which gives the file
            // name inside nativeLibraryDir.
            File file = new File(this.context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(name));
            if (file.isFile()) {
                try {
                    System.load(file.getAbsolutePath());
                    return true;
                } catch (UnsatisfiedLinkError again) {
                    // A file that exists but still fails to link is logged with its own error, not
                    // the first one.
                    AppLog.log(Log.ERROR, "WebRTC", "the native library " + file + " does not load", again);
                    return false;
                }
            }
            // Reached only when no regular file exists there; the error from loadLibrary is the
            // one logged.
            AppLog.log(Log.ERROR, "WebRTC", "the native library " + name + " is missing", e);
            return false;
        }
    }
}
