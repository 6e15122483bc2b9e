/*
 * Adapts an android.media.Image to the ImageProxy interface. Planes and image info are built once
 * in the constructor and then returned as is. Format, width and height are read from the image on
 * each call, and closing the proxy closes the image.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.Image;

public final class CameraImageProxy implements ImageProxy {
    public final Image image;
    public final PlaneWrapper[] planes;
    public final ImageInfoImpl imageInfo;

    public CameraImageProxy(Image image) {
        this.image = image;
        Image.Plane[] planes = image.getPlanes();
        // A null plane array becomes an empty wrapper array, so getPlanes never returns null.
        if (planes != null) {
            this.planes = new PlaneWrapper[planes.length];
            for (int i = 0; i < planes.length; ++i) {
                this.planes[i] = new PlaneWrapper(planes[i]);
            }
        } else {
            this.planes = new PlaneWrapper[0];
        }

        // Only the image timestamp comes from the image; the other arguments are fixed, with a new
        // identity Matrix.
        this.imageInfo = new ImageInfoImpl(EmptyTagBundle.INSTANCE, image.getTimestamp(), 0,
                new Matrix(), 0);
    }

    @Override
    public final ImageInfo getImageInfo() {
        return this.imageInfo;
    }

    @Override
    public final Image getImage() {
        return this.image;
    }

    @Override
    public final void close() {
        // Releases the underlying Image, so the proxy and its plane wrappers should not be used
        // afterwards.
        this.image.close();
    }

    @Override
    public final PlaneProxy[] getPlanes() {
        return this.planes;
    }

    @Override
    public final int getFormat() {
        return this.image.getFormat();
    }

    @Override
    public final int getHeight() {
        return this.image.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.image.getWidth();
    }
}
