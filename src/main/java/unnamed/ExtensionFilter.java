/*
 * Narrows a list of camera handles to those on which the vendor extender reports its extension
 * available, asking it once per camera with that camera's Camera2 id and characteristics.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps the cameras on which the vendor extension named id is available. */
public final class ExtensionFilter implements CameraFilter {
    public final String id;
    public final ExtenderInfo extender;

    public ExtensionFilter(String id, ExtenderInfo extender) {
        this.id = id;
        this.extender = extender;
    }

    @Override
    public List<CameraHandle> filter(List<CameraHandle> cameras) {
        // Cameras keep their input order, and an empty input gives an empty list.
        ArrayList<CameraHandle> kept = new ArrayList<>();
        for (CameraHandle camera : cameras) {
            Camera2Details details = camera.camera2Details();
            if (extender.isExtensionAvailable(details.cameraId, details.characteristics)) {
                kept.add(camera);
            }
        }
        return kept;
    }
}
