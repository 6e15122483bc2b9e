package unnamed;

import androidx.camera.extensions.ExtensionsManager;

/** Waits for the camera extensions manager of a session type, or for the failure to get it. */
public interface ExtensionInitializer {
    void extensionsReady(ExtensionsManager manager, ExtensionConfig camera, String sessionType);

    void reportFailure(String code, Throwable failure);
}
