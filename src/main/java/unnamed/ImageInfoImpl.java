/*
 * Holds an image's capture data in final fields that the constructor sets once, with no checks or
 * copies.
 */
package unnamed;

import android.graphics.Matrix;

/** An image's tags, time stamp, rotation, sensor-to-buffer transform and flash state. */
public final class ImageInfoImpl implements ImageInfo {
    public final EmptyTagBundle tags;
    public final long timestamp;
    public final int rotationDegrees;
    /**
     * The Matrix is kept by reference, so changes the caller makes to it later show up here.
     */
    public final Matrix sensorToBufferTransform;
    public final int flashState;

    public ImageInfoImpl(EmptyTagBundle tags, long timestamp, int rotationDegrees, Matrix sensorToBufferTransform, int flashState) {
        this.tags = tags;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.flashState = flashState;
    }
}
