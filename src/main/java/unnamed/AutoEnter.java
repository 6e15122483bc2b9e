package unnamed;

import android.app.PictureInPictureParams;

/**
 * API 31 call: whether the activity enters picture-in-picture by itself when the user leaves it.
 */
public final class AutoEnter {
    private AutoEnter() {
    }

    public static void setAutoEnter(final PictureInPictureParams.Builder builder, final boolean on) {
        builder.setAutoEnterEnabled(on);
    }
}
