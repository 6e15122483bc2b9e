/*
 * Tests small helpers around sharing, picking, cleanup, permissions and the call service. Shared
 * URIs are copied into a pending list, and repeats are removed when the list is read. A built list
 * refuses changes, a null value is written as a JSON null, and a close failure is kept behind the
 * first failure. A sweep deletes only aged files in the cache's "pasted" folder. A pending
 * permission callback is answered and cleared, and the call service's foreground type is derived
 * from granted permissions.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ServiceInfo;
import android.net.Uri;

import net.ralvelor.weft.CallService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules under MainActivity's share, picker, permission and call-service jobs. */
@RunWith(RobolectricTestRunner.class)
public class StartHelpersTest {
    @Test
    public void sharedUrisGoFromTheStreamIntoThePendingListWithoutRepeats() {
        Uri a = Uri.parse("content://x/a");
        Uri b = Uri.parse("content://x/b");
        ArrayList<Uri> stream = new ArrayList<>(Arrays.asList(a, b, a));
        ArrayList<Uri> pending = new ArrayList<>();
        // addAll copies from stream into pending and leaves the stream's three entries in place;
        // the repeated a is dropped only by distinct, which keeps first-seen order.
        Collections2.addAll(stream, pending);
        assertEquals(3, stream.size());
        assertEquals(Arrays.asList(a, b), ListOps.toList(ListOps.distinct(pending)));
    }

    @Test
    public void aPickedListIsFixedOnceBuilt() {
        CollectedList<Uri> picked = Lists.create();
        picked.add(Uri.parse("content://x/a"));
        // build returns the same object, which from then on throws UnsupportedOperationException
        // on add.
        CollectedList<Uri> built = Lists.build(picked);
        assertSame(picked, built);
        try {
            built.add(Uri.parse("content://x/b"));
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void anUnknownSizeIsWrittenAsJsonNull() throws Exception {
        // A null value keeps its key, so the decoded object has "size" present and null rather
        // than missing.
        JSONObject json = new JSONObject(JsonEncoder.encode(new ValuePair<>("uri", "content://x/a"), new ValuePair<>("size", null)));
        assertEquals("content://x/a", json.getString("uri"));
        assertTrue(json.has("size") && json.isNull("size"));
    }

    @Test
    public void aCloseFailureStaysBehindTheFirstFailure() {
        IOException closeFailure = new IOException("close");
        Closeable closeable = () -> {
            throw closeFailure;
        };
        RuntimeException first = new RuntimeException("read");
        // closeSuppressed attaches the close failure to the first exception instead of throwing
        // it. closeFinally with no earlier failure throws the close failure itself.
        CloseUtils.closeSuppressed(closeable, first);
        assertArrayEquals(new Throwable[]{closeFailure}, first.getSuppressed());
        try {
            CloseUtils.closeFinally(closeable, null);
            fail();
        } catch (Throwable thrown) {
            assertSame(closeFailure, thrown);
        }
    }

    @Test
    public void theSweepDeletesOnlyOldPastedPictures() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File pasted = new File(cache, "pasted");
        pasted.mkdirs();
        File old = new File(pasted, "paste1");
        File fresh = new File(pasted, "paste2");
        File other = new File(cache, "other");
        // All three files are aged to twice KEEP_MILLIS, and then paste2 is made fresh. That
        // leaves paste1 as the only old file inside "pasted", while "other" sits directly in the
        // cache and must survive.
        for (File file : new File[]{old, fresh, other}) {
            assertTrue(file.createNewFile());
            file.setLastModified(System.currentTimeMillis() - 2 * PastedImageSweep.KEEP_MILLIS);
        }
        fresh.setLastModified(System.currentTimeMillis());
        // The return value is the number of deleted files, which is 1 here.
        assertEquals(1, new PastedImageSweep(cache, 1).invoke());
        assertFalse(old.exists());
        assertTrue(fresh.exists() && other.exists());
    }

    @Test
    public void theLockConfirmationIsAnsweredOnceAndRefusedByAnotherLaunch() {
        List<Boolean> answers = new ArrayList<>();
        PermissionPrompt.pending = answers::add;
        // Between them, the two callbacks receive true and then false, and reset leaves pending
        // null.
        PermissionPrompt.setGranted(true);
        PermissionPrompt.setGranted(false);
        PermissionPrompt.pending = answers::add;
        PermissionPrompt.reset();
        assertEquals(Arrays.asList(true, false), answers);
        assertNull(PermissionPrompt.pending);
    }

    @Test
    public void theCallServiceStartsAgainWithTheGrantedTypes() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With RECORD_AUDIO granted, the computed type equals the microphone foreground type;
        // refresh then starts CallService again, which shows as the next started service.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE, ServiceCheck.currentHash(app));
        ServiceCheck.refresh(app);
        assertEquals(CallService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
