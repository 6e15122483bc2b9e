package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Installs the app's optional modules through the app store. No store delivers modules on this
 * device, so nothing is installed and every install fails; listeners hear of it as the store would
 * tell them.
 */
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
        String error = "no app store delivers modules on this device";
        for (InstallStateListener listener : new ArrayList<>(listeners)) {
            for (String module : request.moduleNames) {
                listener.onStateUpdate(module, "failed", error);
            }
        }
        return new InstallTask(error);
    }
}
