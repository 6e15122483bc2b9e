package unnamed;

import android.content.Context;

/** Marks in ProxyPreferences that proxy notifications were set up once for this install. */
public final class ProxyInitializer {
    private ProxyInitializer() {
    }

    public static void initialize(Context context) {
        ProxyPreferences.get(context).edit().putBoolean("proxy_notification_initialized", true).apply();
    }
}
