// Stand-in for ML Kit's selfie segmenter (an AAR with a model): the person's confidence is computed
// from the picture itself, as each pixel's brightness distance from the average of the picture's
// border, which is taken as background.
package com.google.mlkit.vision.segmentation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Segmenter implements AutoCloseable {
    private volatile boolean closed;

    /**
     * Segments an NV21 picture of width by height whose content is turned by rotationDegrees; the
     * mask is upright, so for 90 and 270 its width is the picture's height.
     */
    public SegmentationMask process(byte[] nv21, int width, int height, int rotationDegrees) {
        if (closed) {
            throw new IllegalStateException("The segmenter is closed");
        }
        long border = 0;
        int borderCount = 0;
        for (int x = 0; x < width; x++) {
            border += (nv21[x] & 0xff) + (nv21[(height - 1) * width + x] & 0xff);
            borderCount += 2;
        }
        for (int y = 0; y < height; y++) {
            border += (nv21[y * width] & 0xff) + (nv21[y * width + width - 1] & 0xff);
            borderCount += 2;
        }
        float background = (float) border / borderCount;
        boolean sideways = rotationDegrees == 90 || rotationDegrees == 270;
        int maskWidth = sideways ? height : width;
        int maskHeight = sideways ? width : height;
        ByteBuffer buffer = ByteBuffer.allocateDirect(maskWidth * maskHeight * 4).order(ByteOrder.nativeOrder());
        for (int y = 0; y < maskHeight; y++) {
            for (int x = 0; x < maskWidth; x++) {
                int sourceX;
                int sourceY;
                // The upright pixel (x, y) comes from the picture turned back by the rotation.
                switch (rotationDegrees) {
                    case 90:
                        sourceX = y;
                        sourceY = height - 1 - x;
                        break;
                    case 180:
                        sourceX = width - 1 - x;
                        sourceY = height - 1 - y;
                        break;
                    case 270:
                        sourceX = width - 1 - y;
                        sourceY = x;
                        break;
                    default:
                        sourceX = x;
                        sourceY = y;
                        break;
                }
                float distance = Math.abs((nv21[sourceY * width + sourceX] & 0xff) - background);
                buffer.putFloat(Math.min(1.0F, distance / 64.0F));
            }
        }
        buffer.rewind();
        return new SegmentationMask(buffer, maskWidth, maskHeight);
    }

    @Override
    public void close() {
        closed = true;
    }
}
