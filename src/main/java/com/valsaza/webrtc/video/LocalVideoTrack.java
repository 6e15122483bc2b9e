package com.valsaza.webrtc.video;

import com.valsaza.webrtc.LocalTrack;

import org.webrtc.CapturerObserver;
import org.webrtc.VideoFrame;
import org.webrtc.VideoTrack;

/** The camera's local video track, whose frames pass through cameraProcessor when one is set. */
public final class LocalVideoTrack extends LocalTrack implements CapturerObserver {
    public static volatile ExternalVideoFrameProcessing cameraProcessor;

    public LocalVideoTrack(VideoTrack track) {
        super(track);
    }

    /** Hands each frame of the camera capturer, processed, to the track's sinks. */
    @Override
    public void onFrameCaptured(VideoFrame frame) {
        ExternalVideoFrameProcessing processor = cameraProcessor;
        ((VideoTrack) track).deliver(processor != null ? processor.onFrame(frame) : frame);
    }

    /** Turns each camera frame into the frame that is sent. */
    public interface ExternalVideoFrameProcessing {
        VideoFrame onFrame(VideoFrame frame);
    }
}
