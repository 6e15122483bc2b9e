package com.valsaza.webrtc;

import java.util.HashMap;

import org.webrtc.VideoTrack;

/** Answers the WebRTC plugin's method calls, and keeps the video tracks they may name. */
public final class MethodCallHandlerImpl {
    /** The video tracks by their id. */
    public final HashMap<String, VideoTrack> videoTracks = new HashMap<>();

    /** Keeps a track that arrived on a stream of a peer connection, under its track id. */
    public static void f(MethodCallHandlerImpl impl, VideoTrack track, String streamId, String trackId, String peerConnectionId) {
        synchronized (impl.videoTracks) {
            impl.videoTracks.put(trackId, track);
        }
    }
}
