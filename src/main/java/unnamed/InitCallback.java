/*
 * Waits on the extensions manager future, then passes the manager, camera config and session type
 * to the initializer. A failure goes to reportFailure instead.
 */
package unnamed;

import androidx.camera.extensions.ExtensionsManager;

/** Hands the extensions manager, once its future completes, to the initializer. */
public final class InitCallback implements Runnable {
    private final ExtensionInitializer initializer;
    private final ExtensionsManagerFuture future;
    private final ExtensionConfig camera;
    private final String sessionType;

    public InitCallback(ExtensionInitializer initializer, ExtensionsManagerFuture future, ExtensionConfig camera, String sessionType) {
        this.initializer = initializer;
        this.future = future;
        this.camera = camera;
        this.sessionType = sessionType;
    }

    @Override
    public void run() {
        ExtensionsManager manager;
        try {
            manager = future.get();
        } catch (Throwable failure) {
            initializer.reportFailure("failed", failure);
            return;
        }
        initializer.extensionsReady(manager, camera, sessionType);
    }
}
