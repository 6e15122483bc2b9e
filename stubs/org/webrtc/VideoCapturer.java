// Stand-in for WebRTC's org.webrtc.VideoCapturer: a camera or screen source that captures at a size and rate.
package org.webrtc;

import android.content.Context;

public interface VideoCapturer {
    /** Sets where the captured frames go; called once, before startCapture. */
    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);
}
