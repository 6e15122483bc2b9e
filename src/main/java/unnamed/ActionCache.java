package unnamed;

import android.app.PendingIntent;

import java.util.HashMap;

/**
 * The broadcast intents of the picture-in-picture buttons, by button id, so each is made once.
 */
public final class ActionCache {
    public static final HashMap<String, PendingIntent> cache = new HashMap<>();

    private ActionCache() {
    }
}
