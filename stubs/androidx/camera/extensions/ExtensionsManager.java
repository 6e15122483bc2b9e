// Stand-in for CameraX's androidx.camera.extensions.ExtensionsManager (an AAR): no vendor extensions on this host.
package androidx.camera.extensions;

import android.content.Context;

import unnamed.ExtensionConfig;
import unnamed.ExtensionsManagerFuture;

public final class ExtensionsManager {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Both arguments go unused here; CameraX uses them to load extensions.
         */
        public ExtensionsManagerFuture getInstanceAsync(Context context, ExtensionConfig cameraProvider) {
            ExtensionsManagerFuture future = new ExtensionsManagerFuture();
            future.n(new ExtensionsManager());
            return future;
        }
    }
}
