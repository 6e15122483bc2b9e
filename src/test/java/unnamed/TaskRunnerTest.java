/*
 * Checks TaskRunner, a callable chosen by integer kind: kind 0 cleans a DiskCache, kind 2 copies
 * stored shortcuts, and kind 4 loads a file. Each test works in its own temporary folder.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.sharetarget.ShortcutInfoCompatSaverImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void cleanupTrimsTheCacheAndRewritesABloatedJournal() throws Exception {
        File dir = folder.newFolder("cache");
        // Two CLEAN entries of 10 bytes each, followed by 2000 READ lines that are all redundant
        // journal operations.
        StringBuilder journal = new StringBuilder(DiskCache.MAGIC + "\nCLEAN old 10\nCLEAN new 10\n");
        for (int i = 0; i < 2000; i++) {
            journal.append("READ new\n");
        }
        Files.write(new File(dir, "journal").toPath(), journal.toString().getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "old").toPath(), new byte[10]);
        Files.write(new File(dir, "new").toPath(), new byte[10]);
        // The size limit is 15, so the 20 bytes on disk must shrink. Dropping the eldest entry,
        // "old", leaves 10, which fits.
        DiskCache cache = DiskCache.open(dir, 15);

        new TaskRunner(0, cache).call();

        assertFalse(new File(dir, "old").exists());
        assertTrue(new File(dir, "new").exists());
        // The rewrite resets the redundant count and leaves only the header line and the surviving
        // entry.
        assertEquals(0, cache.redundantOpCount);
        assertEquals(List.of(DiskCache.MAGIC, "CLEAN new 10"), Files.readAllLines(new File(dir, "journal").toPath()));
    }

    @Test
    public void storedShortcutsAreCopiedAndAnUnlabelledOneFails() throws Exception {
        ShortcutInfoCompatSaverImpl saver = new ShortcutInfoCompatSaverImpl();
        ValueOwner shortcut = new ValueOwner();
        shortcut.id = "room-1";
        shortcut.label = "Room";
        shortcut.intents = new Intent[]{new Intent("android.intent.action.VIEW")};
        // The stored value pairs the shortcut with an icon name and a path.
        saver.b.put("room-1", new NamedValue(shortcut, "icon", "/icons/room-1.png"));

        List<?> copies = (List<?>) new TaskRunner(2, saver).call();
        ShortcutDetails copy = (ShortcutDetails) copies.get(0);
        assertEquals("room-1", copy.id);
        // The copy gets its own intents array, but that array holds the same Intent objects.
        assertNotSame(shortcut.intents, copy.intents);
        assertSame(shortcut.intents[0], copy.intents[0]);

        shortcut.label = "";
        // With an empty label, the copy call throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new TaskRunner(2, saver).call());
    }

    @Test
    public void aSourceIsLoadedWhole() throws Exception {
        File file = folder.newFile("source.txt");
        Files.write(file.toPath(), "weft".getBytes(StandardCharsets.UTF_8));
        // Kind 4 returns the file's full contents as bytes.
        byte[] loaded = (byte[]) new TaskRunner(4, new SourceRequest(file.getPath())).call();
        assertArrayEquals("weft".getBytes(StandardCharsets.UTF_8), loaded);
    }
}
