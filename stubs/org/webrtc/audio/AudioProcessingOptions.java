// Stand-in for org.webrtc.audio.AudioProcessingOptions (WebRTC's native media engine).
package org.webrtc.audio;

public class AudioProcessingOptions {
}
