package unnamed;

import android.content.Context;

/**
 * Keeps "proxy_retention" once Play services took it, so it is sent again only when it changes;
 * after a failure nothing is kept and the next refresh sends it again.
 */
public final class ProxyRetentionListener {
    public final Context context;
    public final boolean enabled;

    public ProxyRetentionListener(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }

    public void onResult(PendingTask task) {
        if (task.failure == null) {
            ProxyPreferences.get(context).edit().putBoolean("proxy_retention", enabled).apply();
        }
    }
}
