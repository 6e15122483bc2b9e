package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Set;

/** Names for copies of shared content: the name its app gives it, made safe and unique. */
public final class DisplayNameUtils {
    /** Copies of earlier shares older than this are removed when a new share is copied. */
    private static final long keptMillis = 24L * 60 * 60 * 1000;

    private DisplayNameUtils() {
    }

    /** Removes the folders of shares copied more than a day ago from the cache's "shared" folder. */
    public static void prepare(Context context) {
        File[] shares = new File(context.getCacheDir(), "shared").listFiles();
        if (shares == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (File share : shares) {
            long made;
            try {
                made = Long.parseLong(share.getName());
            } catch (NumberFormatException e) {
                continue;
            }
            if (now - made > keptMillis) {
                FileHelpers.deleteRecursively(share);
            }
        }
    }

    /**
     * The content's display name, or the URI's last segment, or "shared"; with an extension from
     * its MIME type when it has none. Path separators become "_", so the name stays in its folder.
     */
    public static String displayName(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
            // the URI's own segment is used instead
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment();
        }
        if (name == null || name.isEmpty()) {
            name = "shared";
        }
        name = name.replace('/', '_').replace('\\', '_').replace('\0', '_');
        if (name.equals(".") || name.equals("..")) {
            name = "shared";
        }
        if (name.lastIndexOf('.') <= 0) {
            String type = context.getContentResolver().getType(uri);
            String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            if (extension != null) {
                name = name + "." + extension;
            }
        }
        return name;
    }

    /**
     * name, or name with " (2)", " (3)", ... before its extension when taken already holds it. The
     * name returned is added to taken.
     */
    public static String uniqueName(String name, Set<String> taken) {
        String unique = name;
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        for (int number = 2; taken.contains(unique); number++) {
            unique = base + " (" + number + ")" + extension;
        }
        taken.add(unique);
        return unique;
    }
}
