package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The cameras that the device has, in the order it lists them. */
public final class CameraSource {
    private final List<CameraHandle> known;

    public CameraSource(List<CameraHandle> known) {
        this.known = known;
    }

    public List<CameraHandle> cameras() {
        return new ArrayList<>(known);
    }

    public ArrayList<CameraHandle> availableCameraInfos() {
        return new ArrayList<>(known);
    }
}
