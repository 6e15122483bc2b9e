package unnamed;

import android.view.Surface;

/** Makes what writes into a surface; closing it lets the surface go. */
public interface OutputFactory {
    AutoCloseable create(Surface surface);
}
