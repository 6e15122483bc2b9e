/*
 * Robolectric tests of QuietInstallTask, each built from an ArgumentBundle that carries a method
 * name and an argument map. A quiet install opens a PackageInstaller session owned by this app,
 * and once that session is marked successful a status line reaches AppLog. On SDK 30 the task
 * returns a refusal string instead of installing. A restore call copies the bytes behind a content
 * URI into a file path.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class QuietInstallTaskTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void aQuietInstallCommitsTheApkAndItsOutcomeIsReported() throws Exception {
        File apk = new File(context.getCacheDir(), "update.apk");
        // Three bytes are enough, because the test checks only that a session exists and that its
        // outcome is reported, not that the package is valid.
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        ArgumentBundle call = new ArgumentBundle("installQuietly", Map.of("path", apk.getPath(), "title", "Update"));

        // A null return means the install was started rather than refused; the session is then
        // checked through the shadow installer.
        assertNull(new QuietInstallTask(context, call, 4).invoke());

        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        List<PackageInstaller.SessionInfo> sessions = installer.getAllSessions();
        assertEquals(1, sessions.size());
        // Exactly one session exists, and it belongs to this app's own package.
        assertEquals(context.getPackageName(), sessions.get(0).getAppPackageName());
        // Marking the session as succeeded and idling the main looper lets the status callback
        // run, which writes an entry beginning "I/QuietInstall: status ".
        shadowOf(installer).setSessionSucceeds(sessions.get(0).getSessionId());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppLog.entries.stream().anyMatch(e -> String.valueOf(e).startsWith("I/QuietInstall: status ")));
    }

    @Test
    @Config(sdk = 30)
    public void belowAndroid12NothingIsInstalledAndTheReasonIsGiven() {
        ArgumentBundle call = new ArgumentBundle("installQuietly", Map.of("path", "/nowhere.apk"));
        // On SDK 30 the task answers with the platform level, while a bundle with no "path" at all
        // still throws NullPointerException.
        assertEquals("Android 30", new QuietInstallTask(context, call, 4).invoke());
        assertThrows(NullPointerException.class,
                () -> new QuietInstallTask(context, new ArgumentBundle("installQuietly", Map.of()), 4).invoke());
    }

    @Test
    public void aPickedBackupIsCopiedIntoThePath() throws Exception {
        Uri uri = Uri.parse("content://docs/backup.weft");
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[]{7, 8}));
        File target = new File(context.getFilesDir(), "restore.weft");

        // This constructor takes the bundle before the context; the two bytes registered for the
        // URI must land unchanged in the target file.
        new QuietInstallTask(new ArgumentBundle("restore", Map.of("uri", uri.toString(), "path", target.getPath())), context, 1).invoke();

        assertArrayEquals(new byte[]{7, 8}, Files.readAllBytes(target.toPath()));
    }
}
