package unnamed;

import android.os.Handler;
import android.util.Log;

/** Takes the outcome of starting an install: a failed one is logged and its listener dropped. */
public final class InstallResultListener {
    public final ModuleInstallManager manager;
    public final ListenerRef ref;
    public final Handler handler;
    public final ChannelBridge bridge;
    public final String id;

    public InstallResultListener(ModuleInstallManager manager, ListenerRef ref, Handler handler, ChannelBridge bridge,
            String id) {
        this.manager = manager;
        this.ref = ref;
        this.handler = handler;
        this.bridge = bridge;
        this.id = id;
    }

    public void onComplete(InstallTask task) {
        if (task.error == null) {
            return;
        }
        // The engine heard of the failure from the state listener; this one only makes sure that
        // listener is gone.
        manager.unregisterListener(ref.listener);
        AppLog.log(Log.WARN, "WeftModules", id + " not installed: " + task.error, null);
    }
}
