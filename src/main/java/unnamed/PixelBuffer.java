/*
 * Mutable pixel byte array with its size, channel and offset fields.
 */
package unnamed;

public final class PixelBuffer {
    public int length;
    public int width;
    public int offset;
    public byte[] pixels;
    public int channels;
    public int height;
}
