// Stand-in for WebRTC's org.webrtc.AudioTrack: an audio track of a media stream.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    public AudioTrack(String id) {
        super(id);
    }
}
