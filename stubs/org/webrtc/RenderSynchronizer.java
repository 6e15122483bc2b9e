// Stand-in for org.webrtc.RenderSynchronizer (WebRTC's vsync-aligned render window); keeps the last frame time it was told.
package org.webrtc;

public final class RenderSynchronizer {
    public long lastFrameTimeNanos;

    public static void b(RenderSynchronizer synchronizer, long frameTimeNanos) {
        synchronizer.lastFrameTimeNanos = frameTimeNanos;
    }
}
