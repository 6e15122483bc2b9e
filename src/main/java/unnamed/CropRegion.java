package unnamed;

import android.graphics.Rect;

/**
 * Groups an overlay rectangle with its crop controls and bounds.
 */
public final class CropRegion {
    public final Rect overlay;
    public final CropControls controls;
    public final CropBounds bounds;

    public CropRegion(Rect inner, CropControls inner2, CropBounds outer) {
        this.overlay = inner;
        this.controls = inner2;
        this.bounds = outer;
    }
}
