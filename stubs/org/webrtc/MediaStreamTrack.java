// Stand-in for WebRTC's org.webrtc.MediaStreamTrack: one audio or video track of a media stream.
package org.webrtc;

public class MediaStreamTrack {
    private final String id;

    public MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }
}
