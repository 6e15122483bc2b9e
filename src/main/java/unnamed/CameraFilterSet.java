package unnamed;

import java.util.LinkedHashSet;
import java.util.List;

/** Filters applied one after another; a camera is kept only if it passes all. */
public final class CameraFilterSet {
    public final LinkedHashSet<CameraFilter> filters;

    public CameraFilterSet(LinkedHashSet<CameraFilter> filters) {
        this.filters = filters;
    }

    public List<CameraHandle> apply(List<CameraHandle> cameras) {
        List<CameraHandle> kept = cameras;
        for (CameraFilter filter : filters) {
            kept = filter.filter(kept);
        }
        return kept;
    }
}
