package unnamed;

import java.util.Comparator;

/**
 * A comparison chain: each compare call either goes on comparing (while everything so far was
 * equal) or keeps the first difference, which result() returns as -1, 0 or 1.
 */
public abstract class ComparisonResult {
    public static final ComparisonResult EQUAL = new ActiveComparisonChain();
    public static final ComparisonResult LESS = new InactiveComparisonChain(-1);
    public static final ComparisonResult GREATER = new InactiveComparisonChain(1);

    public abstract ComparisonResult compare(int v, int w);

    public abstract ComparisonResult compare(long v, long w);

    public abstract ComparisonResult compare(Object left, Object right, Comparator comparator);

    public abstract ComparisonResult compare(boolean v, boolean w);

    public abstract ComparisonResult compareFalseFirst(boolean v, boolean w);

    public abstract int result();
}
