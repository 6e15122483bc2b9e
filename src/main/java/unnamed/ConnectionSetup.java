package unnamed;

import android.content.Context;

/** How push messages reach the app: "offline" in the "weft.push" preferences when no distributor serves them. */
public final class ConnectionSetup {
    private ConnectionSetup() {
    }

    public static void configure(Context context, boolean offline) {
        context.getSharedPreferences("weft.push", 0).edit().putBoolean("offline", offline).apply();
    }
}
