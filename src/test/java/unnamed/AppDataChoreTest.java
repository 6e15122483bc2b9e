/*
 * Builds a temporary shared folder with four entries: one share folder dated twice SHARED_KEPT_MS
 * in the past, one fresh share, one empty folder and one loose file. It then sweeps with a cutoff
 * of now minus SHARED_KEPT_MS. Only the old and the empty folders are removed and counted, giving
 * 2. The recent folder's picture and the loose file stay.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

public class AppDataChoreTest {
    @Test
    public void theSweepTakesOldAndEmptySharesOnly() throws IOException {
        File shared = Files.createTempDirectory("shared").toFile();
        long now = System.currentTimeMillis();
        File old = share(shared, "1", now - 2 * AppDataChore.SHARED_KEPT_MS);
        File recent = share(shared, "2", now);
        File empty = new File(shared, "3");
        empty.mkdirs();
        File loose = new File(shared, "note.txt");
        Files.write(loose.toPath(), new byte[]{1});

        assertEquals(2, AppDataChore.sweepShared(shared, now - AppDataChore.SHARED_KEPT_MS));
        assertFalse(old.exists());
        assertFalse(empty.exists());
        assertTrue(new File(recent, "picture.jpg").exists());
        assertTrue(loose.exists());
    }

    /**
     * Writes a two-byte picture into a new folder before setting the folder's modification time,
     * because adding the file afterwards would refresh that time.
     */
    private static File share(File shared, String name, long modified) throws IOException {
        File folder = new File(shared, name);
        folder.mkdirs();
        Files.write(new File(folder, "picture.jpg").toPath(), new byte[]{1, 2});
        folder.setLastModified(modified);
        return folder;
    }
}
