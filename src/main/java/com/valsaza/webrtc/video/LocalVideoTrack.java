package com.valsaza.webrtc.video;

import org.webrtc.VideoFrame;

/** The camera's local video track, whose frames pass through cameraProcessor when one is set. */
public final class LocalVideoTrack {
    public static volatile ExternalVideoFrameProcessing cameraProcessor;

    private LocalVideoTrack() {
    }

    /** Turns each camera frame into the frame that is sent. */
    public interface ExternalVideoFrameProcessing {
        VideoFrame onFrame(VideoFrame frame);
    }
}
