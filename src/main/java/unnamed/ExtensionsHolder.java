/*
 * Keeps a static reference to the ExtensionsManager companion object; the class has no instances.
 */
package unnamed;

import androidx.camera.extensions.ExtensionsManager;

public final class ExtensionsHolder {
    public static final ExtensionsManager.Companion companion = ExtensionsManager.Companion;

    private ExtensionsHolder() {
    }
}
