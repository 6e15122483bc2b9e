// Stand-in for androidx.core.telecom.CallControlScope (Jetpack Core-Telecom, an AAR not served as a jar): one call in the telecom system. It starts on the earpiece with the loudspeaker available and registers a MuteStateReceiver for the microphone's mute until the app or the system ends it.
package androidx.core.telecom;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.ParcelUuid;
import android.telecom.DisconnectCause;

import androidx.core.telecom.internal.MuteStateReceiver;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class CallControlScope {
    /** Told what the system's side of the call does: its outputs, the one in use, its mute. */
    public interface Watcher {
        void onAvailableEndpoints(List<CallEndpointCompat> endpoints);

        void onCurrentEndpoint(CallEndpointCompat endpoint);

        void onMuted(boolean muted);
    }

    public final CallAttributesCompat attributes;
    public final CallsManager.CallEvents events;
    private final List<CallEndpointCompat> endpoints = Arrays.asList(
            new CallEndpointCompat("Earpiece", CallEndpointCompat.TYPE_EARPIECE, new ParcelUuid(UUID.randomUUID())),
            new CallEndpointCompat("Speaker", CallEndpointCompat.TYPE_SPEAKER, new ParcelUuid(UUID.randomUUID())));
    private CallEndpointCompat current = endpoints.get(0);
    private Watcher watcher;
    private boolean active;
    private boolean ended;
    private boolean muted;

    private final Context context;
    private final MuteStateReceiver muteReceiver = new MuteStateReceiver(this::setMuted);

    CallControlScope(Context context, CallAttributesCompat attributes, CallsManager.CallEvents events) {
        this.context = context;
        this.attributes = attributes;
        // A call that the system ends or declines is ended here as a disconnect() by the app is.
        this.events = new CallsManager.CallEvents() {
            @Override
            public void onAnswer(int callType) {
                events.onAnswer(callType);
            }

            @Override
            public void onDisconnect(DisconnectCause cause) {
                disconnect(cause);
                events.onDisconnect(cause);
            }

            @Override
            public void onSetActive() {
                events.onSetActive();
            }

            @Override
            public void onSetInactive() {
                events.onSetInactive();
            }
        };
        // While the call is in the system, the device microphone's mute is the call's.
        context.registerReceiver(muteReceiver, new IntentFilter(AudioManager.ACTION_MICROPHONE_MUTE_CHANGED));
    }

    private synchronized void setMuted(boolean muted) {
        if (muted == this.muted) return;
        this.muted = muted;
        if (watcher != null) watcher.onMuted(muted);
    }

    /** Tells the watcher the present state at once, and every change from then on. */
    public synchronized void watch(Watcher watcher) {
        this.watcher = watcher;
        watcher.onAvailableEndpoints(endpoints);
        watcher.onCurrentEndpoint(current);
        watcher.onMuted(muted);
    }

    public synchronized boolean setActive() {
        if (ended) return false;
        active = true;
        return true;
    }

    public synchronized boolean setInactive() {
        if (ended) return false;
        active = false;
        return true;
    }

    public synchronized boolean answer(int callType) {
        if (ended || attributes.getDirection() != CallAttributesCompat.DIRECTION_INCOMING) return false;
        active = true;
        return true;
    }

    public synchronized boolean disconnect(DisconnectCause cause) {
        if (ended) return false;
        ended = true;
        active = false;
        CallsManager.live.remove(this);
        context.unregisterReceiver(muteReceiver);
        return true;
    }

    public synchronized boolean requestEndpointChange(CallEndpointCompat endpoint) {
        if (ended || !endpoints.contains(endpoint)) return false;
        current = endpoint;
        if (watcher != null) watcher.onCurrentEndpoint(endpoint);
        return true;
    }

    public synchronized boolean isActive() {
        return active;
    }

    public synchronized boolean isEnded() {
        return ended;
    }
}
