package unnamed;

import android.app.Activity;
import android.app.PictureInPictureParams;

/** Picture-in-picture calls, which exist from API 26. */
public final class PipHelper {
    private PipHelper() {
    }

    /** Answers whether the activity went into picture-in-picture. */
    public static boolean enterPip(Activity activity, PictureInPictureParams params) {
        try {
            return activity.enterPictureInPictureMode(params);
        } catch (IllegalStateException e) {
            // The activity is not resumed any more, or the device has no picture-in-picture
            Logging.write(5, "Pip", "picture-in-picture not entered", e);
            return false;
        }
    }
}
