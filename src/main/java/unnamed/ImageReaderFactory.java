/*
 * Creates an ImageReader with the given size, pixel format and image limit, and returns it inside
 * an ImageReaderWrapper.
 */
package unnamed;

import android.media.ImageReader;

public abstract class ImageReaderFactory {
    
    public static ImageReaderWrapper newImageReader(int width, int height, int format, int maxImages) {
        ImageReader imageReader = ImageReader.newInstance(width, height, format, maxImages);
        
        return new ImageReaderWrapper(imageReader);
    }
}
