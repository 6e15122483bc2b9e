package unnamed;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

/**
 * Wrappers for platform APIs from level 26 on; callers check the SDK level first.
 */
public final class PipBuilder {
    private PipBuilder() {
    }

    public static PictureInPictureParams.Builder newBuilder() {
        return new PictureInPictureParams.Builder();
    }

    /** Marks where level-26 calls begin; it does nothing itself. */
    public static void prepare() {
    }

    public static RemoteAction createAction(final Icon icon, final CharSequence title, final CharSequence contentDescription,
            final PendingIntent intent) {
        return new RemoteAction(icon, title, contentDescription, intent);
    }
}
