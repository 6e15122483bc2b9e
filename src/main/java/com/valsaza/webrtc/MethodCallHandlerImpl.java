package com.valsaza.webrtc;

import android.media.AudioDeviceInfo;

import com.valsaza.webrtc.utils.ConstraintsArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.webrtc.AudioTrack;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoTrack;

import unnamed.DeviceListResult;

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

    /** Adds each track of stream to tracks, and its id and kind to audioTracks or videoTracks. */
    public static void g(ArrayList<MediaStreamTrack> tracks, ArrayList<Map<String, Object>> audioTracks, MediaStream stream, ArrayList<Map<String, Object>> videoTracks) {
        for (AudioTrack track : stream.audioTracks) {
            tracks.add(track);
            audioTracks.add(Map.of("id", track.id(), "kind", "audio"));
        }
        for (VideoTrack track : stream.videoTracks) {
            tracks.add(track);
            videoTracks.add(Map.of("id", track.id(), "kind", "video"));
        }
    }

    /** Lists every audio device of devices into array, inputs and outputs apart, and hands the list to result. */
    public static void c(MethodCallHandlerImpl impl, AudioDeviceInfo[][] devices, ConstraintsArray array, DeviceListResult result) {
        for (AudioDeviceInfo[] group : devices) {
            for (AudioDeviceInfo device : group) {
                array.pushMap(Map.of("deviceId", String.valueOf(device.getId()), "label", String.valueOf(device.getProductName()),
                        "kind", device.isSource() ? "audioinput" : "audiooutput"));
            }
        }
        result.onDevices(array.toArrayList());
    }
}
