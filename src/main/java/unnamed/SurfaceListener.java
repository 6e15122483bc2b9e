package unnamed;

import java.util.Map;

/** Told the surfaces that a camera session's streams now draw into, by StreamId. */
public interface SurfaceListener {
    void onSurfacesChanged(Map surfaces);
}
