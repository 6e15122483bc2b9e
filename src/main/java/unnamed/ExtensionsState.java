package unnamed;

import androidx.camera.extensions.ExtensionsManager$ExtensionsAvailability;

/** Whether the camera extensions library loaded, and what it offers when it did. */
public final class ExtensionsState {
    public final ExtensionsManager$ExtensionsAvailability availability;
    public final Allocator helper;

    public ExtensionsState(ExtensionsManager$ExtensionsAvailability availability, Allocator helper) {
        this.availability = availability;
        this.helper = helper;
    }
}
