/*
 * Opens the database at schema version 1, which onCreate builds; dropped counts accumulate per
 * source and reason pair.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Events waiting for upload (table events) and the counts of those dropped, by source and reason. */
public final class EventStore extends SQLiteOpenHelper {
    public EventStore(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each stored event is one row whose payload is an opaque blob, keyed by an integer id.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, payload BLOB)");
        // The composite key allows at most one counter row for each source and reason pair.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason TEXT, events_dropped_count INTEGER, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** "(1, 2, 3)" for the event ids given. */
    public static String toIdList(Iterable<?> ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            // Length 1 means only "(" has been written, so a comma goes before every id except the
            // first; no ids give "()".
            if (list.length() > 1) {
                list.append(", ");
            }
            // Each id must be a Number, or the cast throws; fractional values are cut to their
            // long part.
            list.append(((Number) id).longValue());
        }
        return list.append(')').toString();
    }

    /**
     * Adds count to the pair's counter, creating the row if it is missing: with 3 already stored
     * for a source and reason, a count of 2 leaves 5.
     */
    public void recordDroppedEvent(int count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        // The reason is stored by its enum constant name, so renaming a constant starts a new
        // counter.
        String[] key = {logSource, reason.name()};
        try (Cursor cursor = db.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?", key)) {
            ContentValues values = new ContentValues();
            if (cursor.moveToFirst()) {
                values.put("events_dropped_count", cursor.getLong(0) + count);
                db.update("log_event_dropped", values, "log_source = ? AND reason = ?", key);
            } else {
                values.put("log_source", logSource);
                values.put("reason", reason.name());
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
        }
    }
}
