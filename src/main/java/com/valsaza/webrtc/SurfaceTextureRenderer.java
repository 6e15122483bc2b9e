package com.valsaza.webrtc;

/** A renderer drawing frames into a Flutter surface texture. */
public final class SurfaceTextureRenderer {
    private SurfaceTextureRenderer() {
    }

    /**
     * The empty step posted to the render thread: once it has run, every frame posted before it
     * has been drawn.
     */
    public static void o() {
    }
}
