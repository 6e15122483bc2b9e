package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.Set;

/**
 * Reads the push distributors table (see DistributorStore).
 */
public final class QueryHelper {
    /**
     * The distributors whose rows match selection, in table order.
     */
    public static Set<DistributorEntry> query(String selection, String[] args, SQLiteDatabase database) {
        return DistributorStore.findDistributors(selection, args, database);
    }
}
