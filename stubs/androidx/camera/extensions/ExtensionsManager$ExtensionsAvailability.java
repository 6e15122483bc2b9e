// Stands for androidx.camera.extensions.ExtensionsManager.ExtensionsAvailability (CameraX extensions AAR).
package androidx.camera.extensions;

public enum ExtensionsManager$ExtensionsAvailability {
    LIBRARY_AVAILABLE
}
