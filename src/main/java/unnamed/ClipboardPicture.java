package unnamed;

import android.net.Uri;

import java.util.ArrayList;

/** What the clipboard holds: its first URI (or null), its MIME types, and whether it holds text. */
public final class ClipboardPicture {
    public final Uri uri;
    public final ArrayList<String> mimeTypes;
    public final boolean flag;

    public ClipboardPicture(Uri uri, ArrayList<String> mimeTypes, boolean flag) {
        this.uri = uri;
        this.mimeTypes = mimeTypes;
        this.flag = flag;
    }
}
