package com.valsaza.webrtc;

import android.content.Context;
import android.media.AudioDeviceInfo;

import com.valsaza.webrtc.utils.ConstraintsArray;
import com.valsaza.webrtc.video.LocalVideoTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;

import org.webrtc.AudioTrack;
import org.webrtc.Camera2Capturer;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoTrack;

import unnamed.ArgumentBundle;
import unnamed.BinaryFunction;
import unnamed.CallResult;
import unnamed.DeviceListResult;

/**
 * Answers the WebRTC plugin's method calls on "weft/webrtc", and keeps the video tracks they may
 * name. Its methods:
 * getUserMedia {width, height, frameRate}: starts the camera's local video track at that size and
 * rate, and answers its {id, kind}.
 */
public final class MethodCallHandlerImpl implements BinaryFunction {
    /** The video tracks by their id. */
    public final HashMap<String, VideoTrack> videoTracks = new HashMap<>();
    public final Context context;

    public MethodCallHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Object invoke(Object first, Object second) {
        ArgumentBundle call = (ArgumentBundle) first;
        CallResult result = (CallResult) second;
        if (!"getUserMedia".equals(call.method)) {
            result.notImplemented();
            return Unit.INSTANCE;
        }
        String id = UUID.randomUUID().toString();
        VideoTrack track = new VideoTrack(id);
        LocalVideoTrack local = new LocalVideoTrack(track);
        synchronized (videoTracks) {
            videoTracks.put(id, track);
        }
        FlutterWebRTCPlugin.sharedSingleton.localTracks.put(id, local);
        VideoCapturer capturer = new Camera2Capturer();
        capturer.initialize(null, context, local);
        capturer.startCapture((Integer) call.argument("width"), (Integer) call.argument("height"), (Integer) call.argument("frameRate"));
        result.success(Map.of("id", id, "kind", "video"));
        return Unit.INSTANCE;
    }

    /** Keeps a track that arrived on a stream of a peer connection, under its track id. */
    public static void addRemoteVideoTrack(MethodCallHandlerImpl impl, VideoTrack track, String streamId, String trackId, String peerConnectionId) {
        synchronized (impl.videoTracks) {
            impl.videoTracks.put(trackId, track);
        }
    }

    /** Adds each track of stream to tracks, and its id and kind to audioTracks or videoTracks. */
    public static void addStreamTracks(ArrayList<MediaStreamTrack> tracks, ArrayList<Map<String, Object>> audioTracks, MediaStream stream, ArrayList<Map<String, Object>> videoTracks) {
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
    public static void listAudioDevices(MethodCallHandlerImpl impl, AudioDeviceInfo[][] devices, ConstraintsArray array, DeviceListResult result) {
        for (AudioDeviceInfo[] group : devices) {
            for (AudioDeviceInfo device : group) {
                array.pushMap(Map.of("deviceId", String.valueOf(device.getId()), "label", String.valueOf(device.getProductName()),
                        "kind", device.isSource() ? "audioinput" : "audiooutput"));
            }
        }
        result.onDevices(array.toArrayList());
    }
}
