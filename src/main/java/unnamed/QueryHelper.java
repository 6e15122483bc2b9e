package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the push distributors table.
 */
public final class QueryHelper {
    /**
     * The names of the distributors whose rows match selection, in table order.
     */
    public static List<String> query(String selection, String[] args, SQLiteDatabase database) {
        ArrayList<String> names = new ArrayList<>();
        try (Cursor cursor = database.query("distributors", new String[]{"distributor"}, selection, args, null, null, null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }
}
