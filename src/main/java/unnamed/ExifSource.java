package unnamed;

import android.media.ExifInterface;

import java.io.IOException;

/** The Exif data of the image file at a path. */
public final class ExifSource {
    public final ExifInterface exif;

    public ExifSource(String path) throws IOException {
        exif = new ExifInterface(path);
    }
}
