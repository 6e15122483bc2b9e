package unnamed;

import android.media.ImageReader;

/** An ImageReader handed to the ImageListener when an image is ready. */
public final class ImageReaderWrapper {
    public final ImageReader reader;

    public ImageReaderWrapper(ImageReader reader) {
        this.reader = reader;
    }
}
