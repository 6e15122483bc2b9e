package com.valsaza.webrtc.audio;

import java.nio.ByteBuffer;

/** Hands captured audio frames to an external processor. */
public final class AudioProcessingAdapter {
    private AudioProcessingAdapter() {
    }

    /** Sees each captured frame block, in place, as native-order floats. */
    public interface ExternalAudioFrameProcessing {
        void initialize(int sampleRateHz, int channels);

        void reset(int sampleRateHz);

        void process(int channels, int frames, ByteBuffer audio);
    }
}
