/*
 * prepareShareSession adds up the sizes the content resolver reports and posts the total to the
 * main thread. copyToCache then copies each accepted content URI into a new directory under the
 * app cache, posting progress as bytes accumulate. Afterwards the session clears totalSize and
 * posts a closing task, even if copying threw. The volatile cancelled flag is reset at the start
 * and checked before each item and each read; a cancelled copy deletes its directory and yields an
 * empty list. openFile is independent of the session and sends a VIEW intent for a local file.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Copies shared content into app-private cache and opens files with other apps.
 */
public abstract class FileShareHelper {
    /**
     * Read buffer of 262,144 bytes, allocated once per copied item.
     */
    private static final int copyBufferSize = 256 /*KiB*/ * 1024;
    /**
     * Progress threshold of 4,194,304 bytes; with full 256 KiB reads that is one post every 16
     * reads.
     */
    private static final long progressStep = 4 /*MiB*/ * 1024 * 1024;

    public static final TaskExecutor copyTaskRunner = new TaskExecutor(27, new PluginMethodHandler(13));
    public static final TaskExecutor fileCopyTaskRunner = new TaskExecutor(27, new PluginMethodHandler(14));
    public static final TaskExecutor sizeTaskRunner = new TaskExecutor(27, new PluginMethodHandler(15));
    public static ChannelBridge shareSession;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * prepareShareSession sets it before copying and resets it to null afterwards; volatile so
     * readers on other threads see the latest write.
     */
    public static volatile Long totalSize;
    /**
     * Volatile so a write from another thread is seen by the copy loop at its next check.
     */
    public static volatile boolean cancelled;

    /**
     * Copies incoming shares into app-private cache and returns their paths.
     *
     * <p>The total size is posted to the main thread before the copy, and a final update after it.
     */
    public static List<String> prepareShareSession(final Context context, final List<? extends Uri> uris) {
        // Cleared first so a cancel left over from an earlier session does not stop this one.
        cancelled = false;
        long total = 0;
        for (Uri uri : uris) {
            Long size = querySize(context, uri);
            // Unknown sizes count as 0, so the total can undershoot: 10 MiB plus one unknown size
            // gives 10 MiB.
            total += (size != null) ? size.longValue() : 0;
        }
        totalSize = total;
        // Posted before any byte is copied, with second argument 1; updates during the copy use 0.
        mainHandler.post(new ProgressUpdate(total, 1));
        List<String> result;
        try {
            result = copyToCache(context, uris);
        } finally {
            totalSize = null;
            mainHandler.post(new PostedTask(11));
        }
        return result;
    }

    /**
     * Returns null when there is no cursor, no row, a null SIZE column or any exception.
     */
    public static Long querySize(final Context appContext, final Uri uri) {
        try {
            final Cursor cursor = appContext.getContentResolver().query(uri, new String[] { OpenableColumns.SIZE }, null, null, null);
            if (cursor != null) {
                try {
                    return (cursor.moveToFirst() && !cursor.isNull(0)) ? Long.valueOf(cursor.getLong(0)) : null;
                } finally {
                    CloseUtils.closeFinally(cursor, null);
                }
            }
        } catch (final Exception ignored) {
            // size is only for progress accounting
        }
        return null;
    }

    // Content URIs are copied when they come from our own share provider or from a provider of another app.
    private static boolean isContentFileResolvable(final Context appContext, final Uri uri) {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return false;
        }
        final String authority = uri.getAuthority();
        if (authority == null) {
            return false;
        }
        if (authority.equals(appContext.getPackageName() + ".flutter.share_provider")) {
            return true;
        }
        // A provider that resolves to another package, or does not resolve at all, is accepted;
        // one owned by this app is rejected unless it is the share provider checked above.
        final ProviderInfo providerInfo = appContext.getPackageManager().resolveContentProvider(authority, 0);
        return providerInfo == null || !appContext.getPackageName().equals(providerInfo.packageName);
    }

    /** Copies the shareable items into our own cache and returns the paths of the copies. */
    public static List<String> copyToCache(final Context appContext, final List<? extends Uri> items) {
        DisplayNameUtils.prepare(appContext);
        // .../cache/shared/<unique dir>
        final File outputDir = new File(new File(appContext.getCacheDir(), "shared"), String.valueOf(System.currentTimeMillis()));
        outputDir.mkdirs();

        // One set serves every uniqueName call in this share.
        final Set<String> filenames = new LinkedHashSet<String>();

        // Progress is posted every progressStep bytes across the whole share
        long bytesDone = 0;
        // Byte count at the last post. A new post fires once bytesDone is at least progressStep
        // past it, e.g. at 4,194,304 and then 8,388,608 with full reads.
        long lastEmit = 0;

        final List<String> sharedFilePaths = new ArrayList<String>();
        for (final Uri item : items) {
            if (cancelled) {
                break;
            }

            File copiedFile = null;
            try {
                if (isContentFileResolvable(appContext, item)) {
                    final String originalName = DisplayNameUtils.displayName(appContext, item);
                    final String uniqueName = DisplayNameUtils.uniqueName(originalName, filenames);
                    copiedFile = new File(outputDir, uniqueName);

                    final InputStream input = appContext.getContentResolver().openInputStream(item);
                    // A null stream skips the item; no file is created because the
                    // FileOutputStream has not been opened yet.
                    if (input != null) {
                        try (InputStream source = input;
                                FileOutputStream fileOutputStream = new FileOutputStream(copiedFile)) {
                            final byte[] readBuffer = new byte[copyBufferSize];
                            while (!cancelled) {
                                final int bytesRead = source.read(readBuffer);
                                if (bytesRead < 0) break;
                                fileOutputStream.write(readBuffer, 0, bytesRead);
                                bytesDone += bytesRead;
                                if (bytesDone - lastEmit >= progressStep) {
                                    // captured now for safe use on main thread
                                    final long n = bytesDone;
                                    mainHandler.post(new ProgressUpdate(n, 0));
                                    lastEmit = n;
                                }
                            }
                        }
                        // A file stopped partway by a cancel is not listed; the directory removal
                        // below deletes it.
                        if (!cancelled) sharedFilePaths.add(copiedFile.getPath());
                    }
                }
            } catch (final Exception exc) {
                // The partial copy is removed and the loop moves on to the next item; only the
                // exception's class name is logged.
                if (copiedFile != null) copiedFile.delete();
                AppLog.log(Log.WARN, "Share", "Could not copy a shared item: " + exc.getClass().getSimpleName(), null);
            }
        }
        if (cancelled) {
            // A cancelled share is returned empty, so clean out the partial dir instead of leaking it
            FileHelpers.deleteRecursively(outputDir);
        }
        return cancelled ? Collections.<String>emptyList() : sharedFilePaths;
    }

    /**
     * Opens a file with an app that can view it, guessing the MIME type from the extension when none is given.
     *
     * @return null if it opened successfully, "nothing" if nothing could open it, or any other error message.
     */
    public static String openFile(
            final Context appContext, final Activity currentActivityContext, final File temporaryPath,
            final String mimeType) {

        Intent openIntent;
        try {
            String actualOrGuessedType = mimeType != null && mimeType.length() != 0 ? mimeType : null;
            if (actualOrGuessedType == null) {
                final MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                final String extension = FileHelpers.extension(temporaryPath).toLowerCase(Locale.ROOT);
                actualOrGuessedType = mimeTypeMap.getMimeTypeFromExtension(extension);
                if (actualOrGuessedType == null) {
                    actualOrGuessedType = "*/*";
                }
            }
            final Uri uri = FileUriProvider.getUriForFile(appContext, appContext.getPackageName() + ".files", temporaryPath);
            openIntent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, actualOrGuessedType).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (currentActivityContext != null) {
                final Configuration config = currentActivityContext.getResources().getConfiguration();

                // Package archives always open in the current task. Other types get a new adjacent
                // task in multi-window mode or at widths of 600 dp or more, e.g. 720 dp, but not
                // at 411 dp outside multi-window mode.
                if (!actualOrGuessedType.equals("application/vnd.android.package-archive")) {
                    final boolean windowed = currentActivityContext.isInMultiWindowMode();
                    final boolean needsNewTask = windowed || (config.screenWidthDp >= 600);
                    if (needsNewTask) {
                        openIntent = openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
                    }
                }
                currentActivityContext.startActivity(openIntent);
            } else {
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                appContext.startActivity(openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            AppLog.log(Log.INFO, "FilePick", "opened a file as " + actualOrGuessedType, null);
            return null;
        } catch (ActivityNotFoundException exc) {
            AppLog.log(Log.WARN, "FilePick", "nothing opens " + FileHelpers.extension(temporaryPath), null);
            return "nothing";
        } catch (Exception exc) {
            AppLog.log(Log.WARN, "FilePick", "file did not open" , exc);
            String msg = exc.getMessage();
            // Falls back to the class name so every failure returns a non-null string, leaving
            // null to mean success.
            if (msg == null) msg = exc.getClass().getSimpleName();
            return msg;
        }
    }
}
