package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * A part of the app added to an engine's plugins that needs the activity the engine shows in: it
 * learns which activity that is and gets the activity's results, permission answers and new
 * intents. A plugin returns true when a result or intent was its own.
 */
public interface EnginePlugin {
    default void onAttachedToActivity(Activity activity) {
    }

    default void onDetachedFromActivity() {
    }

    default boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    default boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }

    default boolean onNewIntent(Intent intent) {
        return false;
    }
}
