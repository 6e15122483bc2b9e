/*
 * Reads an intent's EXTRA_STREAM as a single Uri or as a Uri list. Each getter returns null when
 * the extra is missing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/** The typed extra getters, which exist from API 33 only. */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static ArrayList<Uri> getStreamList(Intent intent) {
        return intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
    }

    public static Uri getStream(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    }
}
