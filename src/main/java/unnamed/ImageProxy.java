package unnamed;

import android.media.Image;

/** A camera image: its planes, size, format and capture info; close gives it back. */
public interface ImageProxy extends AutoCloseable {
    ImageInfo getImageInfo();

    Image getImage();

    @Override
    void close();

    PlaneProxy[] getPlanes();

    int getFormat();

    int getHeight();

    int getWidth();
}
