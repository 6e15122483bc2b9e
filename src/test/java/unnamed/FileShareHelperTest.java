/*
 * Checks sharing and opening files under Robolectric. prepareShareSession copies each shared
 * content URI into the cache, renaming repeats, and reports the total size, progress and
 * completion over the share channel through the main looper. openFile starts a viewer with a
 * content URI and read access. The fake engine side decodes each call so that its order and
 * arguments can be checked.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.ralvelor.weft.WeftFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileShareHelperTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /** The engine's side of the share channel: keeps each call sent to it. */
    private static final class DartSide implements Messenger {
        final List<ArgumentBundle> calls = new ArrayList<>();

        @Override
        public void send(String channel, ByteBuffer message, Reply callback) {
            calls.add(StandardCallCodec.INSTANCE.decodeMethodCall(message));
        }

        @Override
        public void setMessageHandler(String channel, Handler handler) {
        }
    }

    @Test
    public void aSharedFileIsCopiedIntoTheCacheWithItsSizeAndProgressReported() throws Exception {
        // Another app's provider, which the helper may copy from.
        Robolectric.setupContentProvider(WeftFiles.class, "other.app.files");
        // 5 MiB with a non-zero last byte, so a copy that stops short fails the comparison.
        byte[] bytes = new byte[5 * 1024 * 1024];
        bytes[bytes.length - 1] = 7;
        File source = new File(context.getFilesDir(), "film.mp4");
        Files.write(source.toPath(), bytes);
        Uri uri = FileUriProvider.getUriForFile(context, "other.app.files", source);
        // Robolectric's file descriptors do not close under Java 17, so the content is read as a stream.
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        DartSide dart = new DartSide();
        // The static session that the helper reports through.
        FileShareHelper.shareSession = new ChannelBridge(dart, "weft/share");

        // The same URI given twice yields two copies under different names.
        List<String> paths = FileShareHelper.prepareShareSession(context, Arrays.asList(uri, uri));
        // Reports are posted to the main looper, so it is idled before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, paths.size());
        assertTrue(paths.get(0).endsWith("/film.mp4"));
        // The second copy of a name gets (2) before its extension.
        assertTrue(paths.get(1).endsWith("/film (2).mp4"));
        assertArrayEquals(bytes, Files.readAllBytes(new File(paths.get(1)).toPath()));
        List<String> methods = new ArrayList<>();
        for (ArgumentBundle call : dart.calls) {
            methods.add(call.method);
        }
        // The total first, then one step per 4 MiB over both copies, then the end.
        assertEquals(Arrays.asList("shareTotal", "shareProgress", "shareProgress", "shareCopied"), methods);
        // Worked: two copies of 5 MiB give a total of 10 MiB, and 10 MiB in 4 MiB steps gives the
        // two progress calls.
        assertEquals(10L * 1024 * 1024, ((Number) dart.calls.get(0).arguments).longValue());
        // The total is cleared once the session ends.
        assertNull(FileShareHelper.totalSize);
    }

    @Test
    public void aFileOpensInAViewerWithReadAccessToItsContentUri() throws Exception {
        File file = new File(context.getCacheDir(), "report.pdf");
        Files.write(file.toPath(), new byte[] {1});
        // The call is expected to return null after starting the viewer.
        assertNull(FileShareHelper.openFile(context, null, file, "application/pdf"));
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        // The URI uses the app's own files authority and the file's path under cache.
        assertEquals("content://" + context.getPackageName() + ".files/cache/report.pdf", opened.getData().toString());
        assertTrue((opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
