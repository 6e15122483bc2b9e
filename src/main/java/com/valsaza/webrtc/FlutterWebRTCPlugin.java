package com.valsaza.webrtc;

import java.util.concurrent.ConcurrentHashMap;

import org.webrtc.NativeLibraryLoader;

/** The WebRTC plugin: the local tracks made on this device, and how WebRTC's native library loads. */
public final class FlutterWebRTCPlugin {
    /** Set before WebRTC first loads its native library. */
    public static volatile NativeLibraryLoader nativeLibraryLoader;
    public static final FlutterWebRTCPlugin sharedSingleton = new FlutterWebRTCPlugin();

    /** The local tracks by id; a track is here from its making until it is disposed of. */
    public final ConcurrentHashMap<String, LocalTrack> localTracks = new ConcurrentHashMap<>();

    public LocalTrack getLocalTrack(String trackId) {
        return localTracks.get(trackId);
    }
}
