/*
 * Orders exit records newest first by comparing the second record's timestamp with the first's;
 * any kind other than 2 throws at the first comparison.
 */
package unnamed;

import java.util.Comparator;

/** Orders picked by kind. 2: exit records, newest first. */
public final class SortRules implements Comparator<Object> {
    public final int kind;

    public SortRules(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind != 2) {
            throw new IllegalStateException("SortRules kind " + kind);
        }
        return Long.compare(((ExitRecord) second).timestamp, ((ExitRecord) first).timestamp);
    }
}
