package unnamed;

/**
 * An image from the camera. getBytes() gives its bytes: the encoded file for JPEG, else the Y, U
 * and V planes one after another, each unpadded (U and V at half width and height).
 */
public interface CameraImage extends AutoCloseable {
    int getWidth();

    int getHeight();

    byte[] getBytes();

    @Override
    void close();
}
