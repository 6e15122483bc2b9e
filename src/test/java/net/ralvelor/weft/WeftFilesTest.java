/*
 * Registers the WeftFiles provider and checks that a file in the app cache, turned into a content
 * URI by FileUriProvider, is served back by it. The resolver reports the type "text/plain" for the
 * .txt name, and a query gives the display name and the byte size through OpenableColumns.
 */
package net.ralvelor.weft;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FileUriProvider;

@RunWith(RobolectricTestRunner.class)
public class WeftFilesTest {
    @Test
    public void servesAnAppFileByItsContentUri() throws Exception {
        // The authority given here has to match the package name plus ".files" passed to
        // getUriForFile below; otherwise the resolver finds no provider for the URI.
        Robolectric.setupContentProvider(WeftFiles.class, "net.ralvelor.weft.files");
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "shared/note.txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "hello".getBytes(UTF_8));

        Uri uri = FileUriProvider.getUriForFile(app, app.getPackageName() + ".files", file);

        // The cache directory maps to the "cache" segment, followed by the file's path below that
        // directory.
        assertEquals("content://net.ralvelor.weft.files/cache/shared/note.txt", uri.toString());
        ContentResolver resolver = app.getContentResolver();
        assertEquals("text/plain", resolver.getType(uri));
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("note.txt", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // "hello" is 5 bytes in UTF-8, so SIZE is 5.
            assertEquals(5, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
