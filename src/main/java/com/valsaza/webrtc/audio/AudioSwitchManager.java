package com.valsaza.webrtc.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppLog;
import unnamed.AudioFocusListener;

/**
 * Holds the sound for a WebRTC call: the audio focus and the communication mode, given back when
 * it stops. While the telecom system routes the call, session management is off and the system
 * holds both.
 */
public final class AudioSwitchManager {
    /** The one made for the app's WebRTC plugin, or null before it. */
    public static volatile AudioSwitchManager instance;

    private static volatile boolean sessionManagement = true;

    private final AudioManager audio;
    private final AudioFocusListener listener = new AudioFocusListener(0);
    private boolean active;
    private AudioFocusRequest focus;
    private boolean heldFocus;
    private int modeBefore;
    /** The output device class the user chose (speaker, earpiece, headset...), or null for automatic. */
    public volatile Class selectedOutput;
    /** The output device classes in the order they are preferred when the user chose none. */
    public volatile List preferredOutputs = Collections.emptyList();

    public AudioSwitchManager(Context context) {
        this.audio = context.getApplicationContext().getSystemService(AudioManager.class);
        instance = this;
    }

    public static void setAudioSessionManagementEnabled(boolean enabled) {
        sessionManagement = enabled;
    }

    /** The audio focus changed while a call held it: other apps took it or gave it back. */
    public static void onAudioFocusChange(int focusChange) {
        AppLog.log(Log.INFO, "AudioSwitch", "the audio focus changed: " + focusChange, null);
    }

    public synchronized boolean isActive() {
        return active;
    }

    public synchronized void start() {
        if (active) return;
        active = true;
        if (!sessionManagement) return;
        modeBefore = audio.getMode();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focus = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                .setOnAudioFocusChangeListener(listener)
                .build();
            audio.requestAudioFocus(focus);
        } else {
            audio.requestAudioFocus(listener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        heldFocus = true;
        audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    public synchronized void stop() {
        if (!active) return;
        active = false;
        if (!heldFocus) return;
        heldFocus = false;
        if (focus != null) {
            audio.abandonAudioFocusRequest(focus);
            focus = null;
        } else {
            audio.abandonAudioFocus(listener);
        }
        audio.setMode(modeBefore);
    }

    /** Selects the output device class. */
    public static void selectAudioOutput(AudioSwitchManager manager, Class deviceClass) {
        manager.selectedOutput = deviceClass;
        AppLog.log(Log.INFO, "AudioSwitch", "the output chosen: " + (deviceClass == null ? "automatic" : deviceClass.getSimpleName()), null);
    }

    /** Sets the preferred order of output device classes. */
    public static void setPreferredOutputs(AudioSwitchManager manager, ArrayList deviceClasses) {
        manager.preferredOutputs = Collections.unmodifiableList(new ArrayList(deviceClasses));
    }

    /** Mutes or unmutes the microphone. */
    public static void setMicrophoneMute(AudioSwitchManager manager, boolean mute) {
        manager.audio.setMicrophoneMute(mute);
    }

    /** Turns the loudspeaker on or off. */
    public static void setSpeakerphoneOn(AudioSwitchManager manager, boolean on) {
        manager.audio.setSpeakerphoneOn(on);
    }

    /**
     * As setPreferredOutputs, for the app's own manager, as a suspending call: it never suspends
     * and returns Unit; before the manager is made the order is dropped.
     */
    public static Object setPreferredOutputs(List deviceClasses, kotlin.coroutines.Continuation continuation) {
        AudioSwitchManager manager = instance;
        if (manager != null) {
            setPreferredOutputs(manager, new ArrayList(deviceClasses));
        }
        return kotlin.Unit.INSTANCE;
    }
}
