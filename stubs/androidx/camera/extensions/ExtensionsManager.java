// Stand-in for CameraX's androidx.camera.extensions.ExtensionsManager (an AAR): no vendor extensions on this host.
package androidx.camera.extensions;

import android.content.Context;

import unnamed.ExtensionConfig;
import unnamed.ExtensionManager9;

public final class ExtensionsManager {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public ExtensionManager9 getInstanceAsync(Context context, ExtensionConfig cameraProvider) {
            ExtensionManager9 future = new ExtensionManager9();
            future.n(new ExtensionsManager());
            return future;
        }
    }
}
