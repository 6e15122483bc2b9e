/*
 * Gives subclasses their own abstract name for each step of a comparison chain and routes the five
 * ComparisonResult compare overloads to them. The overrides are final, so a subclass implements
 * only the named methods, and those return ChainedComparison so the chain continues.
 */
package unnamed;

import java.util.Comparator;

/** A comparison chain written with its own method names; the chain's compare calls map to them. */
public abstract class ChainedComparison extends ComparisonResult {
    public abstract ChainedComparison compareInts(int v, int w);

    public abstract ChainedComparison compareLongs(long v, long w);

    public abstract ChainedComparison compareWith(Object left, Object right, Comparator comparator);

    public abstract ChainedComparison compareFlags(boolean v, boolean w);

    public abstract ChainedComparison compareFlagsReversed(boolean v, boolean w);

    @Override
    public final ComparisonResult compare(int v, int w) {
        return compareInts(v, w);
    }

    @Override
    public final ComparisonResult compare(long v, long w) {
        return compareLongs(v, w);
    }

    @Override
    public final ComparisonResult compare(Object left, Object right, Comparator comparator) {
        return compareWith(left, right, comparator);
    }

    @Override
    public final ComparisonResult compare(boolean v, boolean w) {
        return compareFlags(v, w);
    }

    /**
     * Maps to compareFlagsReversed; which of the two flags orders first is decided by the
     * subclass.
     */
    @Override
    public final ComparisonResult compareFalseFirst(boolean v, boolean w) {
        return compareFlagsReversed(v, w);
    }
}
