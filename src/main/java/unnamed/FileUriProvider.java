/*
 * Maps the app's files to content URIs and back, and serves them to other apps through the
 * ContentProvider calls. getUriForFile builds a URI from a file's canonical path and the deepest
 * root holding it. fileForUri reverses that and rejects unknown roots and paths that resolve
 * outside their root. query, getType, openFile and delete each resolve their URI through
 * fileForUri first. Roots are rebuilt from the Context on every call, and inserts and updates are
 * refused.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Hands the app's own files to other apps as content URIs, content://authority/root/path, where
 * root is one of the app's folders: cache, files, external_cache or external_files. Other apps
 * read a file through the URI only with a grant.
 */
public class FileUriProvider extends ContentProvider {

    /**
     * The content URI of file, which must lie in one of the roots; the deepest root holding it is
     * used.
     *
     * @throws IllegalArgumentException when no root holds file
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        // Canonical paths resolve ".." and symbolic links, so the prefix test compares real
        // locations.
        String path = canonical(file);
        String rootName = null;
        String rootPath = null;
        for (Map.Entry<String, File> root : roots(context).entrySet()) {
            String candidate = canonical(root.getValue());
            // When several roots hold the file, the one with the longer canonical path, the deeper
            // folder, is kept.
            if (isWithin(path, candidate) && (rootPath == null || candidate.length() > rootPath.length())) {
                rootName = root.getKey();
                rootPath = candidate;
            }
        }
        if (rootName == null) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }
        // With root cache at /d/cache and a file at /d/cache/img/a.png, the remainder is
        // /img/a.png, which is trimmed below to img/a.png; a file equal to its root gives an empty
        // remainder.
        String relative = path.substring(rootPath.length());
        if (relative.startsWith("/")) {
            relative = relative.substring(1);
        }
        // Each segment is encoded but its slashes are kept, so img/a b.png under cache becomes
        // cache/img/a%20b.png.
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(rootName) + "/" + Uri.encode(relative, "/")).build();
    }

    /**
     * The file a content URI of this provider names.
     *
     * @throws SecurityException when the path leads out of its root, or the root is unknown
     */
    public static File fileForUri(Context context, Uri uri) {
        String encoded = uri.getEncodedPath();
        if (encoded == null) {
            throw new SecurityException("No file in " + uri);
        }
        if (encoded.startsWith("/")) {
            encoded = encoded.substring(1);
        }
        // The path is split while still encoded, so encoded slashes in the relative part cannot
        // move the split between root name and path.
        int slash = encoded.indexOf('/');
        String rootName = Uri.decode(slash < 0 ? encoded : encoded.substring(0, slash));
        String relative = slash < 0 ? "" : Uri.decode(encoded.substring(slash + 1));
        File root = roots(context).get(rootName);
        if (root == null) {
            throw new SecurityException("Unknown root " + rootName + " in " + uri);
        }
        File file = new File(root, relative);
        // A path with ".." in it must still end inside its root.
        if (!isWithin(canonical(file), canonical(root))) {
            throw new SecurityException("Resolved path leaves its root: " + uri);
        }
        return file;
    }

    private static Map<String, File> roots(Context context) {
        Map<String, File> roots = new LinkedHashMap<>();
        roots.put("cache", context.getCacheDir());
        roots.put("files", context.getFilesDir());
        // The external roots join the map only when the Context returns a folder for them rather
        // than null.
        File externalCache = context.getExternalCacheDir();
        if (externalCache != null) {
            roots.put("external_cache", externalCache);
        }
        File externalFiles = context.getExternalFilesDir(null);
        if (externalFiles != null) {
            roots.put("external_files", externalFiles);
        }
        return roots;
    }

    private static boolean isWithin(String path, String rootPath) {
        // The added slash keeps a sibling that shares a prefix out: /d/cache2/x is not within
        // /d/cache.
        return path.equals(rootPath) || path.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/");
    }

    private static String canonical(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            // An IOException while resolving reaches callers as an unchecked
            // IllegalArgumentException.
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file, e);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The name and size of the file, the columns that receiving apps ask for. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileForUri(getContext(), uri);
        if (projection == null) {
            projection = new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        }
        String[] columns = new String[projection.length];
        Object[] values = new Object[projection.length];
        int count = 0;
        // Column names other than display name and size are dropped, and count tracks how many
        // were kept, in the order asked for.
        for (String column : projection) {
            if (OpenableColumns.DISPLAY_NAME.equals(column)) {
                columns[count] = column;
                values[count++] = file.getName();
            } else if (OpenableColumns.SIZE.equals(column)) {
                columns[count] = column;
                values[count++] = file.length();
            }
        }
        String[] knownColumns = new String[count];
        Object[] knownValues = new Object[count];
        System.arraycopy(columns, 0, knownColumns, 0, count);
        System.arraycopy(values, 0, knownValues, 0, count);
        // The cursor has exactly one row; a projection of only unknown names gives a cursor with
        // no columns.
        MatrixCursor cursor = new MatrixCursor(knownColumns, 1);
        cursor.addRow(knownValues);
        return cursor;
    }

    /** The type the file's extension stands for, or application/octet-stream. */
    @Override
    public String getType(Uri uri) {
        String name = fileForUri(getContext(), uri).getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            // The extension is lowercased, so a.PNG and a.png map to the same type.
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (type != null) {
                return type;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseMode turns a mode string such as "r" or "rw" into the flags that open takes.
        return ParcelFileDescriptor.open(fileForUri(getContext(), uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Reports one row when File.delete succeeds and zero otherwise; a folder that still has
        // contents is not deleted.
        return fileForUri(getContext(), uri).delete() ? 1 : 0;
    }
}
