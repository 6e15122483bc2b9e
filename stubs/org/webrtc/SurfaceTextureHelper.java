// Stand-in for WebRTC's org.webrtc.SurfaceTextureHelper: turns a SurfaceTexture's frames into video frames; here it only counts the frames that arrive.
package org.webrtc;

import android.graphics.SurfaceTexture;

public class SurfaceTextureHelper {
    public int framesAvailable;

    /** A new frame is waiting on texture. */
    public static void d(SurfaceTextureHelper helper, SurfaceTexture texture) {
        helper.framesAvailable++;
    }
}
