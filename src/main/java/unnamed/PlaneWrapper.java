/*
 * Adapts an android.media.Image.Plane to PlaneProxy by forwarding row stride, pixel stride and
 * buffer calls straight to the wrapped plane, returning whatever the plane returns.
 */
package unnamed;

import android.media.Image;

import java.nio.ByteBuffer;

public final class PlaneWrapper implements PlaneProxy {
    public final Image.Plane plane;

    public PlaneWrapper(Image.Plane plane) {
        this.plane = plane;
    }

    @Override
    public final int getRowStride() {
        return this.plane.getRowStride();
    }

    @Override
    public final ByteBuffer getBuffer() {
        return this.plane.getBuffer();
    }

    @Override
    public final int getPixelStride() {
        return this.plane.getPixelStride();
    }
}
