// Stand-in for WebRTC's org.webrtc.VideoCapturer: a camera or screen source that captures at a size and rate.
package org.webrtc;

public interface VideoCapturer {
    void startCapture(int width, int height, int framerate);
}
