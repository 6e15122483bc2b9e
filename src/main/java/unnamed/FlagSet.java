package unnamed;

import android.util.SparseBooleanArray;

/** A set of small int flags, such as the kinds of events in one round. */
public final class FlagSet {
    public final SparseBooleanArray flags = new SparseBooleanArray();
}
