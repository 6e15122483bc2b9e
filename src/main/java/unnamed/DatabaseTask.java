/*
 * Runs one of three jobs, picked by kind, when invoke is called, and reads its inputs from five
 * untyped slots whose meaning depends on kind. Kind 0 makes the named distributor the only row in
 * the distributors table without a fallback: it updates or inserts that row, reports whether it
 * existed, collects the other rows that have no fallback and deletes them, then returns the
 * deleted count. Kind 1 configures the connection, registers the name and reports installed or
 * failed through the channel. Other kinds release an entry's target, send STOP, report an
 * unhandled failure and run the next supplier.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import kotlin.Unit;

public final class DatabaseTask implements ThrowingSupplier {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DatabaseTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                // Slots for kind 0: first is the distributor name, second a BoolHolder for whether
                // it existed, third the open database, fourth a ValueHolder for the removed rows
                // and fifth the DistributorStore.
                case 0:
                    BoolHolder found = (BoolHolder) this.second;
                    SQLiteDatabase database = (SQLiteDatabase) this.third;
                    ValueHolder removed = (ValueHolder) this.fourth;
                    DistributorStore store = (DistributorStore) this.fifth;
                    String distributor = (String) this.first;
                    String[] args = {distributor};
                    // Only whether a matching row exists matters here; the fallback_from column it
                    // selects is never read.
                    Cursor cursor = database.query("distributors", new String[]{"fallback_from"}, "distributor = ?", args, null, null, null);
                    boolean exists;
                    // If moveToFirst throws, the cursor is closed with that error attached before
                    // it is rethrown; otherwise the cursor is closed just after.
                    try {
                        exists = cursor.moveToFirst();
                    } catch (Throwable th) {
                        CloseUtils.closeFinally(cursor, th);
                        throw th;
                    }
                    cursor.close();
                    found.value = exists;
                    // An existing row only has fallback_from cleared, so its ack and
                    // date_insertion keep their values.
                    if (exists) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.putNull("fallback_from");
                        database.update("distributors", contentValues, "distributor = ?", new String[]{distributor});
                    } else {
                        // A new row starts with ack 0 and the current time in milliseconds.
                        ContentValues newValues = new ContentValues();
                        newValues.put("distributor", distributor);
                        newValues.put("ack", (Integer) 0);
                        newValues.put("date_insertion", Long.valueOf(System.currentTimeMillis()));
                        newValues.putNull("fallback_from");
                        // A clashing row is overwritten rather than failing.
                        database.insertWithOnConflict("distributors", null, newValues, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                    // The rows about to be removed are read before the delete, through the store's
                    // writable database, and are handed back to the caller in removed.
                    SQLiteDatabase writableDatabase = store.helper.getWritableDatabase();
                    removed.value = DistributorStore.findDistributors("distributor != ? AND fallback_from is NULL", args, writableDatabase);
                    // Deletes every other distributor whose fallback_from is null and returns the
                    // count. For example, with distributor A and rows A, B (no fallback) and C
                    // (fallback from A), B is deleted, A and C stay, and 1 is returned.
                    return Integer.valueOf(database.delete("distributors", "distributor != ? AND fallback_from is NULL", args));
                case 1:
                    // Slots for kind 1, as the second constructor sets them: first is the name,
                    // second the Context, third the Handler, fourth the bridge and fifth the
                    // request id.
                    Context context = (Context) this.second;
                    String name = (String) this.first;
                    Handler handler = (Handler) this.third;
                    ChannelBridge channelBridge = (ChannelBridge) this.fourth;
                    String requestId = (String) this.fifth;
                    try {
                        ConnectionSetup.configure(context, false);
                        InstallReporter.register(context, name);
                        InstallReporter.report(handler, channelBridge, requestId, "installed", NoArgs.INSTANCE);
                    } catch (Throwable th) {
                        // The failure report carries offline false and the throwable's text as the
                        // reason, and the throwable is then rethrown, so invoke still fails.
                        InstallReporter.report(handler, channelBridge, requestId, "failed", CommandArgs.of(new ValuePair("offline", Boolean.FALSE), new ValuePair("reason", th.toString())));
                        throw th;
                    }
                    break;
                default:
                    // Slots for other kinds: first is the controller, second the entry, third a
                    // failure or null, fourth the next supplier and fifth a throwable already
                    // handled, or null.
                    Entry entry = (Entry) this.second;
                    EntryController controller = (EntryController) this.first;
                    Throwable failure = (Throwable) this.third;
                    ThrowingSupplier next = (ThrowingSupplier) this.fourth;
                    Throwable handled = (Throwable) this.fifth;
                    try {
                        // A failure to release is only reported, so STOP is still dispatched and
                        // next still runs.
                        controller.handler.release(entry.target);
                    } catch (Throwable th) {
                        controller.errors.report(th);
                    }
                    controller.dispatch(entry, EntryEvent.STOP);
                    if (failure != null) {
                        // An error that was already handled is not reported again.
                        if (failure == handled) {
                            failure = null;
                        }
                        if (failure != null) {
                            controller.errors.report(failure);
                        }
                    }
                    // If next throws, the throwable leaves invoke unchecked and unit is not
                    // returned.
                    next.invoke();
                    return unit;
            }
            return unit;
        } catch (Throwable thrown) {
            // Checked exceptions pass through unwrapped and keep their own type for the caller.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a kind 1 task. The name goes into first and the context into second, matching the
     * casts in invoke.
     */
    public DatabaseTask(Context context, String name, Handler handler, ChannelBridge channelBridge, String requestId) {
        this.kind = 1;
        this.second = context;
        this.first = name;
        this.third = handler;
        this.fourth = channelBridge;
        this.fifth = requestId;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
