package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The push distributors this app knows: one row each, with whether it acknowledged us, when it
 * was added, and the distributor it stands in for (fallback_from), if any.
 */
public final class DistributorStore {
    public final SQLiteOpenHelper helper;

    public DistributorStore(Context context) {
        helper = new SQLiteOpenHelper(context, "distributors.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                database.execSQL("CREATE TABLE distributors (distributor TEXT PRIMARY KEY, ack INTEGER NOT NULL DEFAULT 0, "
                        + "date_insertion INTEGER NOT NULL, fallback_from TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The distributors whose rows match selection, in table order.
     */
    public static Set<DistributorEntry> findDistributors(String selection, String[] selectionArgs, SQLiteDatabase database) {
        LinkedHashSet<DistributorEntry> found = new LinkedHashSet<>();
        try (Cursor cursor = database.query("distributors", new String[]{"distributor"}, selection, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                found.add(new DistributorEntry(cursor.getString(0)));
            }
        }
        return found;
    }
}
