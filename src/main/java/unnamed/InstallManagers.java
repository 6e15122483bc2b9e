package unnamed;

import android.content.Context;

/** Gives the module install manager, one per process, so its listeners outlive a single call. */
public final class InstallManagers {
    private static ModuleInstallManager manager;

    private InstallManagers() {
    }

    public static synchronized ModuleInstallManager create(Context context) {
        if (manager == null) {
            manager = new ModuleInstallManager(context.getApplicationContext());
        }
        return manager;
    }
}
