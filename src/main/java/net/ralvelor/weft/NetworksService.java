package net.ralvelor.weft;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.system.ErrnoException;
import android.system.Os;
import android.util.Log;

import java.io.File;

import unnamed.AppLog;
import unnamed.ErrorBinder;
import unnamed.NetworkResult;

/**
 * A bound service that runs a native server from a loaded library.
 */
public final class NetworksService extends Service {
    public static NetworkResult pendingResult = null;

    @Override
    public IBinder onBind(Intent intent) {
        try {
            String libName = intent.getStringExtra("lib");
            if (libName == null) {
                libName = "weft_networks";
            }
            String dave = intent.getStringExtra("dave");
            if (dave != null) {
                Os.setenv("WEFT_DAVE", dave, true);
            }
            // Give the native server its own temporary directory in the cache.
            new File(getCacheDir(), "networks").mkdirs();
            Os.setenv("TMPDIR", getCacheDir() + "/networks", true);
            String error = null;
            try {
                // load() needs a full path, and loadLibrary() a short name,
                // so tell them apart by whether the lib string contains a slash.
                boolean isAbsolutePath = libName.indexOf('/') >= 0;
                if (isAbsolutePath) {
                    System.load(libName);
                } else {
                    System.loadLibrary(libName);
                }
                serve(intent.getStringExtra("socket"));
            } catch (Throwable e) {
                AppLog.log(Log.WARN, "Networks", libName + " would not start", e);
                String message = e.getMessage();
                error = e.getClass().getSimpleName() + ": " + (message == null ? "no message" : message);
            }
            return new ErrorBinder(error);
        } catch (ErrnoException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // End this service's process once its client unbinds.
        Process.killProcess(Process.myPid());
        return false;
    }

    private native void serve(String socket);

    /** Throws a checked exception unchanged, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
