/*
 * Reads the system clipboard's primary clip into a ClipboardPicture: every MIME type in the clip's
 * description, the first non-null item URI, and whether any item carries text.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

/** Reads the clipboard's content as a possible picture. */
public final class ClipboardImages {
    private ClipboardImages() {
    }

    /** The clipboard's content, or null when it is empty or cannot be read. */
    public static ClipboardPicture read(Context context) {
        ClipboardManager manager = context.getSystemService(ClipboardManager.class);
        // A missing clipboard service and an empty clipboard both end as null here.
        ClipData clip = manager == null ? null : manager.getPrimaryClip();
        if (clip == null) return null;
        ClipDescription description = clip.getDescription();
        ArrayList<String> types = new ArrayList<>();
        for (int i = 0; i < description.getMimeTypeCount(); i++) types.add(description.getMimeType(i));
        Uri uri = null;
        boolean text = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            // Only the first non-null URI is kept, and later items just add to the text flag; e.g.
            // items [text, image URI, second URI] give the image URI and true.
            if (uri == null) uri = item.getUri();
            text |= item.getText() != null;
        }
        return new ClipboardPicture(uri, types, text);
    }
}
