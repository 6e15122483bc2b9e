/*
 * Creates the keys table the first time the database file is opened. The instance column is the
 * primary key, so each instance has at most one row, and the auth and key columns reject null.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the web push keys database: one row per push instance. */
public final class KeysDbHelper extends SQLiteOpenHelper {
    public KeysDbHelper(Context context) {
        // The version is 1; raising it makes SQLiteOpenHelper call onUpgrade when an existing file
        // is opened.
        super(context, "webpush_keys.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE keys (instance TEXT PRIMARY KEY, auth TEXT NOT NULL, "
                + "public_key TEXT NOT NULL, private_key TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
