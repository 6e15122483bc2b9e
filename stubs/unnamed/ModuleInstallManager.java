// Stand-in for the app store's split install (the host that delivers the app's optional modules): it installs each module it is asked for and lists it.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** Installs the app's optional modules; listeners hear of each as the store would tell them. */
public final class ModuleInstallManager {
    public final Context context;
    private final Set<String> installed = new LinkedHashSet<>();
    private final ArrayList<InstallStateListener> listeners = new ArrayList<>();

    public ModuleInstallManager(Context context) {
        this.context = context;
    }

    public synchronized Set<String> installedModules() {
        return new LinkedHashSet<>(installed);
    }

    public synchronized void registerListener(InstallStateListener listener) {
        listeners.add(listener);
    }

    public synchronized void unregisterListener(InstallStateListener listener) {
        listeners.remove(listener);
    }

    public InstallTask startInstall(InstallRequest request) {
        synchronized (this) {
            installed.addAll(request.moduleNames);
        }
        for (InstallStateListener listener : new ArrayList<>(listeners)) {
            for (String module : request.moduleNames) {
                listener.onStateUpdate(module, "installed", null);
            }
        }
        return new InstallTask(null);
    }
}
