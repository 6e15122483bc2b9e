/*
 * Narrows a camera list to the entries that match the held camera, keeping their input order; the
 * result is empty when none match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one camera. Kind 0 matches it by its camera2 id, any other kind by identity.
 */
public final class CameraMatcher implements CameraFilter {
    public final int kind;
    public final CameraHandle camera;

    public CameraMatcher(int kind, CameraHandle camera) {
        this.kind = kind;
        this.camera = camera;
    }

    @Override
    public List<CameraHandle> filter(List<CameraHandle> cameras) {
        ArrayList<CameraHandle> kept = new ArrayList<>();
        for (CameraHandle candidate : cameras) {
            // With kind 0, separate handles of one camera all pass, e.g. two handles whose camera2
            // id is "0" are both kept; any other kind keeps only this exact object.
            boolean same = kind == 0
                    ? Objects2.areEqual(candidate.camera2Details().cameraId, camera.camera2Details().cameraId)
                    : candidate == camera;
            if (same) {
                kept.add(candidate);
            }
        }
        return kept;
    }
}
