/*
 * Keeps the requested route names and picks a device for them through the monitor, while
 * subclasses list the available devices and apply the choice. start sets the session's audio mode
 * when a config is attached and registers with the watcher; update, given new route names,
 * chooses, applies, then tells the listener.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.List;

/**
 * Sends a call's audio to the device its route names ask for, again whenever devices come or go.
 */
public abstract class AudioRouter {
    public final Context context;
    public final RouteEvents events;
    public final RouteOptions options;
    public final AudioStateMonitor monitor;
    public final AudioManager audioManager;
    public final DeviceChangeWatcher watcher;
    public List items;
    public SessionConfig config;
    public RouteListener listener;

    protected AudioRouter(Context context, RouteEvents events, RouteOptions options, List items, AudioStateMonitor monitor,
            DeviceChangeWatcher watcher) {
        this.context = context;
        this.events = events;
        this.options = options;
        this.items = items;
        this.monitor = monitor;
        // The audio manager is the monitor's own, so both act on the same service.
        this.audioManager = monitor.audioManager;
        this.watcher = watcher;
    }

    public final void setListener(RouteListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the session's audio mode and starts watching the devices.
     */
    public final void start() {
        // Without an attached config the mode is left as it is and only the watching starts.
        if (config != null) {
            audioManager.setMode(config.audioMode);
            events.report("audio mode " + config.audioMode);
        }
        watcher.watch(this);
    }

    public final void update(List items) {
        this.items = items;
        AudioDeviceInfo device = monitor.choose(items, availableDevices());
        apply(device);
        // The listener hears the device only after it is applied, and it may be null when no
        // device is available.
        if (listener != null) listener.onRouteChanged(device);
    }

    protected abstract List<AudioDeviceInfo> availableDevices();

    protected abstract void apply(AudioDeviceInfo device);
}
