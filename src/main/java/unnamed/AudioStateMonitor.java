package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the device a call's audio goes to from those available.
 */
public final class AudioStateMonitor {
    public final Context context;
    public final RouteOptions options;
    public final AudioManager audioManager;
    public final DeviceSelector selector;
    public final DevicePriority priority;
    public final RouteEvents events;

    public AudioStateMonitor(Context context, RouteOptions options, AudioManager audioManager, DeviceSelector selector,
            DevicePriority priority, RouteEvents events) {
        this.context = context;
        this.options = options;
        this.audioManager = audioManager;
        this.selector = selector;
        this.priority = priority;
        this.events = events;
    }

    /**
     * The first requested route (items, route names in order of preference) that an available
     * device serves, the best-ranked such device; with no such route, the best-ranked device of
     * all, the speaker before the earpiece when options say so. Null when nothing is available.
     */
    public final AudioDeviceInfo choose(List items, List<AudioDeviceInfo> available) {
        for (Object item : items) {
            AudioDeviceInfo best = null;
            for (AudioDeviceInfo device : available) {
                if (selector.serves((String) item, device) && (best == null || priority.compare(device, best) < 0)) {
                    best = device;
                }
            }
            if (best != null) return best;
        }
        ArrayList<AudioDeviceInfo> sorted = new ArrayList<>(available);
        sorted.sort(priority);
        if (sorted.isEmpty()) return null;
        AudioDeviceInfo best = sorted.get(0);
        if (options.speakerFirst && best.getType() == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
            for (AudioDeviceInfo device : sorted) {
                if (device.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) return device;
            }
        }
        return best;
    }
}
