/*
 * Wraps one Bitmap as a Part of a Content; the bitmap is kept by reference, not copied.
 */
package com.google.mlkit.genai.prompt;

import android.graphics.Bitmap;

/** Part that holds an image. */
public final class ImagePart extends Part {
    private final Bitmap bitmap;

    public ImagePart(Bitmap bitmap) {
        super(null);
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }
}
