/*
 * Appends byte ranges into a growable array held in data while active, and separately computes a
 * target size that is swapped for quarter-turn rotations using the facing and position fields.
 */
package unnamed;

import android.util.Size;

import java.io.Serializable;
import java.util.Arrays;

public final class ImageBuffer
{
    public boolean active;

    public Serializable data;

    public int position;

    public int facing;

    public static final byte[] START_CODE = {
        0, 0, 1
    };

    public final Size getRotatedSize(OutputConfigOptions options)
    {
        int rotation = options.getTargetRotation(0);
        Size size = (Size) options.retrieveOption(OutputConfigOptions.OPTION_TARGET_SIZE, null);
        boolean oppositeFacing = this.facing == 1;
        int sensorRotation = this.position;

        if (size != null) {
            int combined = RotationUtils.relativeRotation(RotationUtils.surfaceRotationToDegrees(rotation), sensorRotation, oppositeFacing);

            // A combined 90 or 270 swaps the sides, so 1920x1080 becomes 1080x1920; a rotation of
            // 0 or 180, or a null size, returns size unchanged.
            if (combined == 90 || combined == 270) {
                return new Size(size.getHeight(), size.getWidth());
            }
        }
        return size;
    }

    public final void append(byte[] bytes, int start, int end)
    {
        // An inactive buffer drops appends silently.
        if (!active) {
            return;
        }
        int n = end - start;
        byte[] current = (byte[])data;
        // Grows to twice the needed length: position 10, n 6 and capacity 12 need 16, so the array
        // becomes 32 bytes.
        if (current.length < this.position + n) {
            data = Arrays.copyOf(current, (this.position + n) * 2);
        }

        System.arraycopy(bytes, start, data, this.position, n);
        this.position += n;
    }
}
