package com.valsaza.webrtc;

import org.webrtc.MediaStreamTrack;

/** A track made on this device, as the plugin keeps it by id. */
public class LocalTrack {
    public final MediaStreamTrack track;

    public LocalTrack(MediaStreamTrack track) {
        this.track = track;
    }
}
