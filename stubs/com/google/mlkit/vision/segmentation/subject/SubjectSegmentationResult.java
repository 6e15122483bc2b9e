// Stand-in for ML Kit's SubjectSegmentationResult (an AAR): the foreground mask and cut-out.
package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;

import java.nio.FloatBuffer;

public final class SubjectSegmentationResult {
    private final FloatBuffer foregroundConfidenceMask;
    private final Bitmap foregroundBitmap;

    public SubjectSegmentationResult(FloatBuffer foregroundConfidenceMask, Bitmap foregroundBitmap) {
        this.foregroundConfidenceMask = foregroundConfidenceMask;
        this.foregroundBitmap = foregroundBitmap;
    }

    /** One confidence from 0 to 1 per pixel, row by row. */
    public FloatBuffer getForegroundConfidenceMask() {
        return foregroundConfidenceMask;
    }

    /** The picture with every pixel below half confidence made transparent, or null with no subject. */
    public Bitmap getForegroundBitmap() {
        return foregroundBitmap;
    }
}
