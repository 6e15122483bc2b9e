/*
 * Bundles a settings source, a data repository and an Android Context, each fixed at construction.
 */
package unnamed;

import android.content.Context;

public final class ServiceDeps {
    public final SettingsSource settings;

    public final DataRepository repository;
    public final Context context;

    public ServiceDeps(SettingsSource settings, DataRepository repository, Context context) {
        this.settings = settings;
        this.repository = repository;
        this.context = context;
    }
}
