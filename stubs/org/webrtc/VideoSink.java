// Stand-in for WebRTC's org.webrtc.VideoSink: takes the frames of a video track.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
