package unnamed;

import java.nio.ByteBuffer;

/** One plane of an image's pixels. */
public interface PlaneProxy {
    int getRowStride();

    ByteBuffer getBuffer();

    int getPixelStride();
}
