/*
 * Holds a texture's size, viewport, offsets, minification filter and a 4×4 transform matrix.
 */
package unnamed;

import android.opengl.GLES20;

public final class TextureParams {
    public final int[] viewport;
    public final float[] transformMatrix;
    public final int width;
    public final int height;
    public int offsetX;
    public int offsetY;
    public int minFilter;

    /**
     * The minification filter starts as GL_LINEAR, and the offsets start at 0.
     */
    public TextureParams(String name, int width, int height) {
        this.width = width;
        this.height = height;
        this.transformMatrix = new float[16];
        this.viewport = new int[4];
        // The matrix and viewport start out all zeros.
        this.minFilter = GLES20.GL_LINEAR;
    }
}
