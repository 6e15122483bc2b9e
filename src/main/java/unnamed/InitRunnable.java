/*
 * Asks the package manager for content providers that answer the emoji font action. It reports the
 * first match's providerInfo through onLoaded, or calls onFailed when none match or the lookup
 * throws.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Looks for an emoji font provider on the device and tells the callback what it found; the
 * executor is shut down afterwards in every case.
 */
public final class InitRunnable implements Runnable {
    public final ImagePickerHelper helper;
    public final InitializationCallback callback;
    public final ExecutorService executor;
    public final int kind;

    public InitRunnable(ImagePickerHelper helper, InitializationCallback callback, ExecutorService executor, int kind) {
        this.helper = helper;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            List<ResolveInfo> providers = helper.context.getPackageManager()
                    .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
            // An empty result is not an exception, so it becomes a failure here. With several
            // providers, only the first in the returned order is used.
            if (providers.isEmpty()) {
                callback.onFailed(new RuntimeException("EmojiCompat font provider not available on this device."));
            } else {
                callback.onLoaded(providers.get(0).providerInfo);
            }
        } catch (Throwable error) {
            callback.onFailed(error);
        } finally {
            // Runs on every path, so the executor takes no new tasks once the lookup ends, whether
            // it succeeded or failed.
            executor.shutdown();
        }
    }
}
