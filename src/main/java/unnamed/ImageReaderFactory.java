package unnamed;

import android.media.ImageReader;

/**
 * 工具类，用于创建 ImageReaderWrapper 实例
 */
public abstract class ImageReaderFactory {
    
    /**
     * 创建 ImageReader 并包装为 ImageReaderWrapper 实例
     */
    public static ImageReaderWrapper newImageReader(int width, int height, int format, int maxImages) {
        // Arguments go unchanged to ImageReader.newInstance, which rejects non-positive sizes or
        // maxImages.
        ImageReader imageReader = ImageReader.newInstance(width, height, format, maxImages);
        
        // Each call creates its own reader.
        return new ImageReaderWrapper(imageReader);
    }
}
