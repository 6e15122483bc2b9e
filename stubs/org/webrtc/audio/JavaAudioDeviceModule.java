// Stand-in for org.webrtc.audio.JavaAudioDeviceModule (WebRTC's native audio device): prewarming
// only records the options it was given.
package org.webrtc.audio;

public class JavaAudioDeviceModule {
    public AudioProcessingOptions prewarmed;

    public void prewarmRecording(AudioProcessingOptions options) {
        prewarmed = options;
    }
}
