/*
 * Immutable grouping of an overlay rectangle with its crop controls and bounds, all set once in
 * the constructor.
 */
package unnamed;

import android.graphics.Rect;

public final class CropRegion {
    public final Rect overlay;
    public final CropControls controls;
    public final CropBounds bounds;

    public CropRegion(Rect overlay, CropControls controls, CropBounds bounds) {
        this.overlay = overlay;
        this.controls = controls;
        this.bounds = bounds;
    }
}
