package unnamed;

import java.util.List;

/** Keeps the cameras that pass, in their order. */
public interface CameraFilter {
    List<CameraHandle> filter(List<CameraHandle> cameras);
}
