package unnamed;

import androidx.camera.extensions.ExtensionsManager;

/** The future of the camera extensions manager. */
public final class ExtensionsManagerFuture extends com.google.common.util.concurrent.a<ExtensionsManager> {
}
