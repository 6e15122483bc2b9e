package unnamed;

import android.content.Context;

/**
 * How the app's modules are had: "offline" in the "weft.modules" preferences when they come with
 * the app rather than through the store; an install through the store sets it false.
 */
public final class ConnectionSetup {
    private ConnectionSetup() {
    }

    public static void configure(Context context, boolean offline) {
        context.getSharedPreferences("weft.modules", Context.MODE_PRIVATE).edit().putBoolean("offline", offline).apply();
    }
}
