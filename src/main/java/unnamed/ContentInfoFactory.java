package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

/** Makes the content descriptions that an input connection's commitContent takes. */
public final class ContentInfoFactory {
    private ContentInfoFactory() {
    }

    /** @throws IllegalStateException below API 25, where InputContentInfo does not exist */
    public static void ensureAvailable() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            throw new IllegalStateException("Committing content needs API 25, this is " + Build.VERSION.SDK_INT);
        }
    }

    public static InputContentInfo create(Uri uri, ClipDescription description) {
        return new InputContentInfo(uri, description);
    }
}
