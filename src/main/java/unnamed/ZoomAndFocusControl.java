/*
 * Contract for reading zoom limits and the crop region, and for starting focus metering.
 */
package unnamed;

import android.graphics.Rect;

public interface ZoomAndFocusControl {
    float getMaxZoom();
    float getMinZoom();
    Rect getCropRect();
    FocusFuture startFocus(MeteringRequest meteringRequest);
    FocusFuture startPointFocus(float f, MeteringRequest meteringRequest);
}
