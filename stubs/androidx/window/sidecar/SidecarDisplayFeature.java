// Stand-in for androidx.window.sidecar.SidecarDisplayFeature (the window sidecar AAR, not on Maven Central as a jar): a fold or hinge's bounds.
package androidx.window.sidecar;

import android.graphics.Rect;

public final class SidecarDisplayFeature {
    private Rect rect = new Rect();

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }
}
