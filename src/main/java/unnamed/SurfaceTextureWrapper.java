package unnamed;

import android.graphics.SurfaceTexture;

/** A SurfaceTexture and whether it holds a frame not yet drawn. */
public final class SurfaceTextureWrapper {
    public final SurfaceTexture surfaceTexture;
    public boolean dirty;

    public SurfaceTextureWrapper(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public void markDirty() {
        dirty = true;
    }
}
