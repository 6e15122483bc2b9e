/*
 * Tests five separate jobs run through SixSlotTask, each chosen by its constructor's arguments. A
 * share is copied on a background thread and delivered on the main looper. A distributor takes
 * over a fallback chain in SQLite. A bitmap's subject is segmented, a node tree is searched with
 * paths recorded, and a video frame request rejects a zero short side. idleUntil pumps the main
 * looper while polling, so that callbacks posted from background work can run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SixSlotTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Waits at most 500 rounds of 10 ms, about five seconds, idling the main looper each round; on
     * timeout it returns quietly and leaves the failure to the following assertions.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aCopiedShareReachesItsHandlerOnTheMainThread() throws Exception {
        AtomicReference<Map> delivered = new AtomicReference<>();
        AtomicReference<Looper> deliveredOn = new AtomicReference<>();
        // Records the looper it runs on, so the test can tell delivery on the main thread from
        // delivery on the background thread.
        ShareHandler handler = share -> {
            deliveredOn.set(Looper.myLooper());
            delivered.set((Map) share);
            return null;
        };
        // An empty file list still reaches the handler as an empty "files" entry, next to the
        // text, subject and room.
        MainThread.runInBackground("a share's copy",
                new SixSlotTask(context, Collections.emptyList(), handler, "look", "a subject", "room-7"));
        idleUntil(() -> delivered.get() != null);

        assertEquals(Looper.getMainLooper(), deliveredOn.get());
        assertEquals("look", delivered.get().get("text"));
        assertEquals("a subject", delivered.get().get("subject"));
        assertEquals("room-7", delivered.get().get("room"));
        assertEquals(Collections.emptyList(), delivered.get().get("files"));
    }

    @Test
    public void aFallbackLinkTakesOverItsFallbackFromOthersAndRefusesItself() {
        DistributorStore store = new DistributorStore(context);
        SQLiteDatabase db = store.helper.getWritableDatabase();
        // Seeds two rows, up.b with no fallback and up.c whose fallback_from is up.b, so up.c
        // currently falls back to up.b.
        for (String[] row : new String[][]{{"up.b", null}, {"up.c", "up.b"}}) {
            ContentValues values = new ContentValues();
            values.put("distributor", row[0]);
            values.put("date_insertion", 1L);
            values.put("fallback_from", row[1]);
            db.insert("distributors", null, values);
        }
        BoolHolder existed = new BoolHolder();
        ValueHolder removed = new ValueHolder();

        // Pointing up.a at up.b takes the fallback over from up.c: existed stays false, removed
        // holds up.c, and afterwards up.a is the only row naming up.b.
        new SixSlotTask("up.a", store, db, "up.b", existed, removed).invoke();

        assertFalse(existed.value);
        assertEquals(Set.of(new DistributorEntry("up.c")), removed.value);
        assertEquals(Set.of(new DistributorEntry("up.a")), DistributorStore.findDistributors("fallback_from = ?", new String[]{"up.b"}, db));
        // A distributor naming itself as its own fallback throws FallbackLoopException instead of
        // being stored.
        assertThrows(FallbackLoopException.class,
                () -> new SixSlotTask("up.a", store, db, "up.a", new BoolHolder(), new ValueHolder()).invoke());
    }

    @Test
    public void aSubjectIsCutOutOfThePictureAndAnsweredOnce() throws Exception {
        // A 4x4 transparent bitmap with a single red pixel at (1, 1) is the input; only the
        // answered flag is checked, after the handler on the main looper has run.
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.TRANSPARENT);
        picture.setPixel(1, 1, Color.RED);
        BoolHolder answered = new BoolHolder();
        ReplyCallback reply = new ReplyCallback(17);

        new SixSlotTask(new SubjectSegmenter(), InputImage.fromBitmap(picture, 0), new ResultHandler(0L, reply, 1), reply,
                new Handler(Looper.getMainLooper()), answered).invoke();
        idleUntil(() -> answered.value);

        assertTrue(answered.value);
    }

    @Test
    public void theMatcherFindsTheWantedNodesWithTheirPaths() {
        TreeNode root = new TreeNode("root");
        TreeNode room = new TreeNode("room");
        root.children.add(room);
        room.children.add(new TreeNode("thread"));
        LinkedHashMap found = new LinkedHashMap();
        ArrayList missing = new ArrayList();

        // Of "thread" and "poll", only "thread" exists under root, so invoke returns FALSE. found
        // maps "thread" to its path root, room, thread, and missing lists "poll".
        Object all = new SixSlotTask(new NodeMatcher(), root, new ArrayList(), found, List.of("thread", "poll"), missing, 4).invoke();

        assertEquals(Boolean.FALSE, all);
        assertEquals(List.of("root", "room", "thread"), found.get("thread"));
        assertEquals(List.of("poll"), missing);
    }

    @Test
    public void aFrameForANonPositiveShortSideFailsBeforeAnExtractorIsKept() {
        // A short side of 0 throws IllegalArgumentException. VideoFrameLoader's static state then
        // shows that the retriever failed and that no extractor was kept.
        assertThrows(IllegalArgumentException.class, () -> new SixSlotTask(context, "/no/such/video.mp4", 2_500_999L, 0,
                new ReplyCallback(17), 1).invoke());
        assertTrue(VideoFrameLoader.retrieverFailed);
        assertNull(VideoFrameLoader.extractor);
    }
}
