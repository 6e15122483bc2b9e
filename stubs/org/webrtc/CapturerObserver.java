// Stand-in for WebRTC's org.webrtc.CapturerObserver: what takes the frames a capturer delivers.
package org.webrtc;

public interface CapturerObserver {
    void onFrameCaptured(VideoFrame frame);
}
