package unnamed;

import android.net.Uri;

import java.util.ArrayList;

/** What the clipboard holds: its first URI (or null), its MIME types, and whether it holds text. */
public final class ClipboardPicture {
    public final Uri uri;
    public final ArrayList<String> mimeTypes;
    public final boolean hasText;

    public ClipboardPicture(Uri uri, ArrayList<String> mimeTypes, boolean hasText) {
        this.uri = uri;
        this.mimeTypes = mimeTypes;
        this.hasText = hasText;
    }
}
