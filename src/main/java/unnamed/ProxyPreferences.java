package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The push client's own preferences, such as the "proxy_retention" sent to Play services. */
public final class ProxyPreferences {
    private ProxyPreferences() {
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
