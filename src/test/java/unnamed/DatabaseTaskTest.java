/*
 * Runs three uses of DatabaseTask against Robolectric's SQLite, shared preferences and main
 * looper: choosing a distributor, recording a module install, and releasing an entry. It also maps
 * a cursor row with optional columns. Channel calls are decoded back into a method and its
 * arguments so the test can see what the engine would receive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTaskTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Inserts one distributor row with a fixed insertion time; a null fallbackFrom makes it a
     * plain row.
     */
    private static void add(SQLiteDatabase db, String distributor, String fallbackFrom) {
        ContentValues row = new ContentValues();
        row.put("distributor", distributor);
        row.put("date_insertion", 1L);
        row.put("fallback_from", fallbackFrom);
        db.insert("distributors", null, row);
    }

    @Test
    public void choosingADistributorDropsTheOtherPlainOnes() {
        DistributorStore store = new DistributorStore(context);
        SQLiteDatabase db = store.helper.getWritableDatabase();
        // a falls back from c, while b and c are plain rows.
        add(db, "a", "c");
        add(db, "b", null);
        add(db, "c", null);
        BoolHolder found = new BoolHolder();
        ValueHolder removed = new ValueHolder();

        // Worked: choosing a removes the two other plain rows, b and c, so the count is 2.
        Object count = new DatabaseTask("a", found, db, removed, store, 0).invoke();

        assertTrue(found.value);
        assertEquals(2, count);
        assertEquals(Set.of(new DistributorEntry("b"), new DistributorEntry("c")), removed.value);
        // Afterwards a is the only row with no fallback_from, although it was inserted with c.
        assertEquals(Set.of(new DistributorEntry("a")), DistributorStore.findDistributors("fallback_from is NULL", null, db));
    }

    @Test
    public void rowsAreMappedWithTheirOptionalColumns() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (v TEXT, o TEXT, p TEXT)");
        db.execSQL("INSERT INTO t VALUES (?, ?, ?)", new Object[]{"x", null, "z"});
        try (Cursor cursor = db.rawQuery("SELECT v, o, p FROM t", null)) {
            cursor.moveToFirst();
            // The middle column is NULL, so optional maps to null while the other two keep their
            // text.
            RowRecord row = (RowRecord) new CursorRowMapper(0, null, 1, 2).invoke(cursor);
            assertEquals("x", row.value);
            assertNull(row.optional);
            assertEquals("z", row.secondOptional);
        }
    }

    @Test
    public void aModuleInstallIsKeptAndReportedInstalledOrFailed() {
        List<ArgumentBundle> calls = new ArrayList<>();
        // Records each message the channel sends, decoded as a method call; incoming handlers are
        // ignored.
        ChannelBridge channel = new ChannelBridge(new Messenger() {
            @Override
            public void send(String name, ByteBuffer message, Reply callback) {
                calls.add(StandardCallCodec.INSTANCE.decodeMethodCall(message));
            }

            @Override
            public void setMessageHandler(String name, Handler handler) {
            }
        }, "weft/modules");
        Handler main = new Handler(Looper.getMainLooper());

        // r1 is echoed back as the id in the installed call.
        new DatabaseTask(context, "voice_pack", main, channel, "r1").invoke();
        // A null context makes invoke throw, yet a failed call is still expected on the channel.
        assertThrows(NullPointerException.class, () -> new DatabaseTask(null, "x", main, channel, "r2").invoke());
        // Channel calls are posted to the main looper, so they arrive only once it is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Set.of("voice_pack"), context.getSharedPreferences("weft.modules", 0).getStringSet("installed", null));
        // The install writes only the modules preferences and leaves the push ones empty.
        assertTrue(context.getSharedPreferences("weft.push", 0).getAll().isEmpty());
        assertEquals("installed", calls.get(0).method);
        assertEquals(Map.of("id", "r1"), calls.get(0).arguments);
        assertEquals("failed", calls.get(1).method);
        assertEquals(false, ((Map) calls.get(1).arguments).get("offline"));
    }

    @Test
    public void anEntryIsReleasedStoppedAndItsUnhandledErrorReported() {
        List<Object> seen = new ArrayList<>();
        // The first function always throws, the second collects reported errors, and the third
        // records each event.
        EntryController controller = new EntryController(
                target -> { throw new IllegalStateException("busy " + target); },
                seen::add,
                (entry, event) -> seen.add(event));
        Throwable failure = new RuntimeException("late");
        Throwable handled = new RuntimeException("handled");

        // No handled throwable is given here, so the failure is reported after the STOP event and
        // before the next step.
        new DatabaseTask(controller, new Entry("cam"), failure, (ThrowingSupplier) () -> seen.add("next"), null, 2).invoke();
        // The failure is also passed as already handled, so it is never reported.
        new DatabaseTask(controller, new Entry("mic"), handled, (ThrowingSupplier) () -> seen.add("next"), handled, 2).invoke();

        // The release error comes first and carries the target's name.
        assertEquals("busy cam", ((Throwable) seen.get(0)).getMessage());
        assertEquals(List.of(EntryEvent.STOP, failure, "next"), seen.subList(1, 4));
        assertFalse(seen.contains(handled));
    }
}
