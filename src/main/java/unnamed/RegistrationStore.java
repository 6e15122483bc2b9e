package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedHashSet;
import java.util.Set;

/** The push registrations of this app, one row per instance in the registrations table. */
public final class RegistrationStore {
    /** The instances registered now, in table order. */
    public static Set<String> snapshot(SQLiteDatabase database) {
        LinkedHashSet<String> instances = new LinkedHashSet<>();
        try (Cursor cursor = database.query("registrations", new String[]{"instance"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                instances.add(cursor.getString(0));
            }
        }
        return instances;
    }
}
